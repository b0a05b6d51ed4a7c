/*
 * One click listener serves three kinds of list rows, chosen by mode, and each one acts on the
 * adapter it was built with. Mode 0 moves a PDF viewer's pager to the clicked page. Mode 1 selects
 * a tab option and moves the home screen's pager to match. Any other mode selects a value from an
 * int array and applies it as the illustration style before closing the picker dialog.
 */
package app.memoir.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.OptionAdapter;
import app.binding.PdfBinding;
import app.binding.TabBinding;
import app.dialog.YearPickerDialog;
import app.memoir.ui2.HomeLoadingListener;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.PdfActivity;
import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * position is the adapter position of the bound row, and mode decides which adapter type the
     * adapter is cast to in onClick.
     */
    public SelectionClickListener(RecyclerView.Adapter j0_2, int i10, int i11) {
        this.mode = i11;
        this.position = i10;
        this.adapter = j0_2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // The adapter's data holds the PdfActivity, and the pager scrolls smoothly to the
                // clicked position.
                ViewPager viewPager = ((PdfBinding) ((PdfActivity) ((ContentListAdapter) this.adapter).data).binding).pager;
                viewPager.setCurrentItem(this.position, true);
                return;
            }
            case 1: {
                OptionAdapter optionAdapter = (OptionAdapter) this.adapter;
                // Clicking the option that is already selected does nothing. Otherwise the
                // selection is stored and all rows are redrawn.
                if (this.position != optionAdapter.selectedIndex) {
                    optionAdapter.selectedIndex = this.position;
                    optionAdapter.notifyDataSetChanged();
                    HomeLoadingListener homeLoadingListener = (HomeLoadingListener) optionAdapter.listener;
                    // The pager follows only when a listener is attached, and the page index
                    // equals the option's position.
                    if (homeLoadingListener != null) {
                        ((TabBinding) homeLoadingListener.home.binding).pager.setCurrentItem(this.position, true);
                    }
                }
                return;
            }
            default:
                // In this mode selectedIndex stores the value taken from the int[] data at the
                // clicked position, not the position itself. For example, data {2, 4, 6} clicked
                // at position 1 stores 4.
                OptionAdapter optionAdapter = (OptionAdapter) this.adapter;
                int i10 = optionAdapter.selectedIndex;
                int i11 = ((int[]) optionAdapter.data)[this.position];
                if (i10 != i11) {
                    optionAdapter.selectedIndex = i11;
                    // The listener's b field holds the YearPickerDialog, and that dialog's items
                    // field holds the callback that reaches AddIllustrationsActivity.
                    com.google.android.material.datepicker.j_2 listener = (com.google.android.material.datepicker.j_2) optionAdapter.listener;
                    if (listener != null) {
                        YearPickerDialog yearPickerDialog = (YearPickerDialog) listener.b;
                        AddIllustrationsCallback yearListener = (AddIllustrationsCallback) yearPickerDialog.items;
                        if (yearListener != null) {
                            AddIllustrationsActivity addIllustrationsActivity = yearListener.activity;
                            // Picking a different style rebuilds the illustration layout, marks
                            // the activity modified and clears the chosen photos, so photos placed
                            // for the old style are dropped.
                            if (i11 != addIllustrationsActivity.style) {
                                addIllustrationsActivity.style = i11;
                                addIllustrationsActivity.layoutIllustrations();
                                addIllustrationsActivity.modified = true;
                                addIllustrationsActivity.photoInfos.clear();
                            }
                            // The dialog closes whether or not the style changed, but only when
                            // the callback is attached.
                            yearPickerDialog.dismiss();
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
