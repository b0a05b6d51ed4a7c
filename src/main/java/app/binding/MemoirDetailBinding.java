package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the 31 views of a detail screen under a RelativeLayout root. Every field is final and set
 * once in the constructor, so a binding cannot be pointed at other views; create a new binding
 * instead.
 */
public final class MemoirDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout Rl1;
    public final TextView Tvcategories;
    public final RelativeLayout addressRl;
    public final TextView addressTitleText;
    public final LinearLayout checkBoxLayout;
    public final TextView detailText;
    public final TextView email;
    public final TextView emotionsTitleText;
    public final RelativeLayout filesRl;
    public final TextView filesTitleText;
    public final TextView finalNextTitle;
    public final RelativeLayout footRl;
    public final TextView footerText;
    public final TextView imagePath;
    public final LinearLayout emotionsValueLayout;
    public final RelativeLayout nextRl;
    public final TextView finalNextValue;
    public final RelativeLayout noteRl;
    public final TextView note;
    public final RelativeLayout imageRl;
    public final TextView mebName;
    /**
     * imageRecycler is the only RecyclerView here; the binding holds no adapter for it.
     */
    public final RecyclerView imageRecycler;
    public final RelativeLayout phoneRl;
    public final TextView phoneNumber;
    public final TextView addressValueText;
    public final RelativeLayout reliefRl;
    public final TextView reliefTitleText;
    public final ImmersiveToolbar toolbar;
    public final RelativeLayout topRl;
    public final TextView tvtitle;
    public final TextView reliefValueText;

    /**
     * Takes the root plus 31 views in field order. Most arguments are RelativeLayout or TextView,
     * so two swapped arguments of the same type compile. The mistake only shows at run time, as
     * text or visibility landing on the wrong view.
     */
    public MemoirDetailBinding(RelativeLayout rootView, RelativeLayout Rl1, TextView Tvcategories, RelativeLayout addressRl, TextView addressTitleText, LinearLayout checkBoxLayout, TextView detailText, TextView email, TextView emotionsTitleText, RelativeLayout filesRl, TextView filesTitleText, TextView finalNextTitle, RelativeLayout footRl, TextView footerText, TextView imagePath, LinearLayout emotionsValueLayout, RelativeLayout nextRl, TextView finalNextValue, RelativeLayout noteRl, TextView note, RelativeLayout imageRl, TextView mebName, RecyclerView imageRecycler, RelativeLayout phoneRl, TextView phoneNumber, TextView addressValueText, RelativeLayout reliefRl, TextView reliefTitleText, ImmersiveToolbar toolbar, RelativeLayout topRl, TextView tvtitle, TextView reliefValueText) {
        this.rootView = rootView;
        this.Rl1 = Rl1;
        this.Tvcategories = Tvcategories;
        this.addressRl = addressRl;
        this.addressTitleText = addressTitleText;
        this.checkBoxLayout = checkBoxLayout;
        this.detailText = detailText;
        this.email = email;
        this.emotionsTitleText = emotionsTitleText;
        this.filesRl = filesRl;
        this.filesTitleText = filesTitleText;
        this.finalNextTitle = finalNextTitle;
        this.footRl = footRl;
        this.footerText = footerText;
        this.imagePath = imagePath;
        this.emotionsValueLayout = emotionsValueLayout;
        this.nextRl = nextRl;
        this.finalNextValue = finalNextValue;
        this.noteRl = noteRl;
        this.note = note;
        this.imageRl = imageRl;
        this.mebName = mebName;
        this.imageRecycler = imageRecycler;
        this.phoneRl = phoneRl;
        this.phoneNumber = phoneNumber;
        this.addressValueText = addressValueText;
        this.reliefRl = reliefRl;
        this.reliefTitleText = reliefTitleText;
        this.toolbar = toolbar;
        this.topRl = topRl;
        this.tvtitle = tvtitle;
        this.reliefValueText = reliefValueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
