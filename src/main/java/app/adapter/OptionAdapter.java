/*
 * Shows a list of options in one of two modes, fixed by the constructor that is used. Mode 0 draws
 * a text row for each Integer in the given array, with the status label from CommonUtils2, and
 * shows the selected row in bold. Mode 1 draws an image for each of eight fixed codes and marks
 * the selected one with a divider. In mode 0 data is an Integer[] and in mode 1 an int[], and
 * every read casts according to mode. selectedIndex also changes meaning: it is a row position in
 * mode 0 and a code value in mode 1. Taps go to SelectionClickListener with the position and tag 1
 * or 2.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.CommonUtils2;
import app.api.DeviceUtils;
import app.base.BindingViewHolder;
import app.binding.FrameTitleBinding;
import app.binding.ImageOverlayBinding;
import app.memoir.ui.SelectionClickListener;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.view.AImageView;

public final class OptionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * 0 or 1; getItemCount, onCreateViewHolder and onBindViewHolder all switch on it, and their
     * default branch serves mode 1.
     */
    public final int mode;
    public int selectedIndex;
    /**
     * Typed as Object because it holds an Integer[] in mode 0 and an int[] in mode 1.
     */
    public final Object data;
    /**
     * Only the mode 1 constructor sets it, so it stays null in mode 0.
     */
    public Object listener;

    /**
     * The first row starts selected, so position 0 is drawn bold before any tap.
     */
    public OptionAdapter(FragmentActivity context, Integer[] data) {
        this.mode = 0;
        this.context = context;
        this.data = data;
        this.selectedIndex = 0;
    }

    /**
     * Here selectedIndex is compared against codes, not positions, so passing 6 marks the row
     * showing code 6.
     */
    public OptionAdapter(Context context, int selectedIndex, j_2 listener) {
        this.mode = 1;
        // Rows follow this order rather than numeric order, so position 3 shows code 6 and
        // position 5 shows code 4.
        this.data = new int[]{1, 2, 3, 6, 7, 4, 8, 5};
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((Integer[]) data).length;
            default:
                return ((int[]) data).length;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                // The cast holds only because onCreateViewHolder builds holders by the same mode;
                // mixing modes would throw ClassCastException.
                BindingViewHolder binding = (ChoiceViewHolder) holder;
                ((FrameTitleBinding) binding.binding).root.setSelected(position == selectedIndex);
                ((FrameTitleBinding) binding.binding).titleText.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
                ((FrameTitleBinding) binding.binding).root.setOnClickListener(new SelectionClickListener(this, position, 1));
                Integer item = ((Integer[]) this.data)[position];
                ((FrameTitleBinding) binding.binding).titleText.setText(CommonUtils2.getStatusLabel(item));
                return;
            }
            default: {
                BindingViewHolder binding = (PhotoViewHolder) holder;
                int item = ((int[]) this.data)[position];
                // -1 marks a code with no image; each of the eight fixed codes has a case, so it
                // stays -1 only for a value outside 1 to 8.
                int res = -1;
                switch (item) {
                    case 1: {
                        res = R.mipmap.ic_question_1;
                        break;
                    }
                    case 2: {
                        res = R.mipmap.ic_question_2;
                        break;
                    }
                    case 3: {
                        res = R.mipmap.ic_question_3;
                        break;
                    }
                    case 4: {
                        res = R.mipmap.ic_question_4;
                        break;
                    }
                    case 5: {
                        res = R.mipmap.ic_question_5;
                        break;
                    }
                    case 6: {
                        res = R.mipmap.ic_question_6;
                        break;
                    }
                    case 7: {
                        res = R.mipmap.ic_question_7;
                        break;
                    }
                    case 8: {
                        res = R.mipmap.ic_question_8;
                        break;
                    }
                    default:
                        break;
                }
                // INVISIBLE keeps the image's space so rows keep one height. After this the
                // divider shows only where selectedIndex equals the row's code: with selectedIndex
                // 6 that is position 3.
                if (res != -1) {
                    ((ImageOverlayBinding) binding.binding).imageView.setVisibility(View.VISIBLE);
                    ((ImageOverlayBinding) binding.binding).imageView.setImageResource(res);
                } else {
                    ((ImageOverlayBinding) binding.binding).imageView.setVisibility(View.INVISIBLE);
                }
                ((ImageOverlayBinding) binding.binding).divider.setVisibility(selectedIndex == ((int[]) this.data)[position] ? View.VISIBLE : View.INVISIBLE);

                ((ImageOverlayBinding) binding.binding).root.setOnClickListener(new SelectionClickListener(this, position, 2));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row to parent itself.
                View rootView = LayoutInflater.from(context).inflate(R.layout.frame_title, parent, false);
                int id = R.id.title_text;
                // A missing title_text throws NullPointerException naming the resource, so a
                // layout edit fails at inflation rather than later in binding.
                TextView titleText = (TextView) DeviceUtils.findChildViewById(id, rootView);
                if (titleText == null) {
                    String resourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The cast requires frame_title's root to be a FrameLayout.
                FrameTitleBinding binding = new FrameTitleBinding((FrameLayout) rootView, titleText);
                return new ChoiceViewHolder(binding);
            }
            default: {
                // image_overlay must contain both a divider and an AImageView with id image_view;
                // each is checked in turn.
                View rootView = LayoutInflater.from(context).inflate(R.layout.image_overlay, parent, false);
                int id = R.id.divider;
                View divider = DeviceUtils.findChildViewById(id, rootView);
                if (divider == null) {
                    String resourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                id = R.id.image_view;
                AImageView imageView = (AImageView) DeviceUtils.findChildViewById(id, rootView);
                if (imageView == null) {
                    String resourceName = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                // The cast requires image_overlay's root to be a ConstraintLayout.
                ConstraintLayout rootView3 = (ConstraintLayout) rootView;
                ImageOverlayBinding binding = new ImageOverlayBinding(rootView3, divider, imageView);
                return new PhotoViewHolder(binding);
            }
        }
    }
}
