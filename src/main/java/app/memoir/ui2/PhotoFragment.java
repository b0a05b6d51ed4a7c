/*
 * Shows one bitmap in a zoomable PhotoView. onCreate takes the bitmap from the binder stored under
 * "extra_binder" in the arguments, and setupViews puts it on the view that createBinding looked
 * up.
 */
package app.memoir.ui2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.DeviceUtils;
import app.binding.PhotoViewBinding;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvorix.mymemoir.retrofit.bean.BitmapBinder;

public class PhotoFragment extends BaseBindingFragment<PhotoViewBinding> {

  public Bitmap bitmap;

  @Override
  public final ViewBinding createBinding(
      LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(2131492980, container, false);
    int i = 2131296835;
    PhotoView photoView = (PhotoView) DeviceUtils.findChildViewById(2131296835, view);
    // A layout without the PhotoView fails here, with the missing resource's name, instead of
    // failing later in setupViews.
    if (photoView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    return new PhotoViewBinding((ConstraintLayout) view, photoView);
  }

  @Override
  public final void setupViews() {
    ((PhotoViewBinding) binding).photoView.setImageBitmap(bitmap);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws if the fragment was created without arguments or without that binder.
    bitmap = ((BitmapBinder) getArguments().getBinder("extra_binder")).getBitmap();
  }
}
