package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the agency project detail: the task cards by row, the task grid and the info rows.
 */
public final class OrderDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout firstRow;
    public final TextView firstText;
    public final RelativeLayout secondRow;
    public final TextView secondText;
    public final RelativeLayout thirdRow;
    public final TextView thirdText;
    public final RelativeLayout fourthRow;
    public final TextView fourthText;
    public final RelativeLayout fifthRow;
    public final LinearLayout listContainer;
    public final RecyclerView recyclerView;
    public final ImmersiveToolbar toolbar;
    public final TextView standaloneText;
    public final RelativeLayout sixthRow;
    public final TextView sixthText;

    public OrderDetailBinding(RelativeLayout rootView, RelativeLayout firstRow, TextView firstText, RelativeLayout secondRow, TextView secondText, RelativeLayout thirdRow, TextView thirdText, RelativeLayout fourthRow, TextView fourthText, RelativeLayout fifthRow, LinearLayout listContainer, RecyclerView recyclerView, ImmersiveToolbar toolbar, TextView standaloneText, RelativeLayout sixthRow, TextView sixthText) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.firstText = firstText;
        this.secondRow = secondRow;
        this.secondText = secondText;
        this.thirdRow = thirdRow;
        this.thirdText = thirdText;
        this.fourthRow = fourthRow;
        this.fourthText = fourthText;
        this.fifthRow = fifthRow;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.standaloneText = standaloneText;
        this.sixthRow = sixthRow;
        this.sixthText = sixthText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
