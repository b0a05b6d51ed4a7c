/*
 * Presents one of two pickers, chosen by which constructor ran and recorded in type. Type 0 shows
 * a looping wheel of 41 years with cancel and confirm buttons, and reports the chosen year string
 * through a StringSelectListener. Type 1 shows a four-column grid driven by an OptionAdapter,
 * built from a start year and a listener the dialog creates. The two modes store different things,
 * so selection, pickerListener and items are typed Object and cast in setupViews and
 * DialogActionListener. Each must be read according to type.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OptionAdapter;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import app.binding.RecyclerDialogBinding;
import app.binding.YearPickerBinding;
import app.input.DispatchListener;
import app.memoir.ui.AddIllustrationsCallback;
import app.memoir.ui.BaseActivity;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;
import com.telvorix.mymemoir.widget.loopwheelview.LoopWheelView;

import java.util.ArrayList;
import java.util.List;

public final class YearPickerDialog extends BaseDialog {

    /**
     * Type 0: the current year as four characters; type 1: the OptionAdapter set on the grid.
     */
    public Object selection;
    public final int type;
    /**
     * Type 0: the caller's StringSelectListener; type 1: the j_2 instance built in the second
     * constructor.
     */
    public final Object pickerListener;
    public final int startYear;
    public final Context context;
    /**
     * Type 0: the list of wheel labels, filled in setupViews; type 1: the caller's
     * AddIllustrationsCallback.
     */
    public final Object items;


    public YearPickerDialog(BaseActivity activity, StringSelectListener listener) {
        super(activity);
        this.type = 0;
        this.items = new ArrayList();
        // Fixed first year for the wheel, which gives the labels 1930年 through 1970年.
        this.startYear = 1930;
        this.context = activity;
        this.pickerListener = listener;
    }

    public YearPickerDialog(AddIllustrationsActivity activity,
                            int initialYear, AddIllustrationsCallback callback) {
        super(activity);
        this.type = 1;
        // Created with this dialog and later passed to the OptionAdapter in setupViews.
        this.pickerListener = new com.google.android.material.datepicker.j_2(11, this);
        this.context = activity;
        // The caller's year seeds the OptionAdapter in place of the fixed 1930.
        this.startYear = initialYear;
        this.items = callback;
    }

    @Override
    public final ViewBinding createBinding() {
        switch (this.type) {
            case 0: {
                View view = getLayoutInflater().inflate(2131492956, null, false);
                // Type 0 checks five views. A RelativeLayout and a TextView are required but not
                // kept in the binding, and id tracks the first missing view for the error message.
                int id = 2131296393;
                if ((RelativeLayout) DeviceUtils.findChildViewById(2131296393, view) != null) {
                    id = 2131296396;
                    TextView cancelButton = (TextView) DeviceUtils.findChildViewById(2131296396, view);
                    if (cancelButton != null) {
                        id = 2131296437;
                        TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
                        if (confirmButton != null) {
                            id = 2131296777;
                            if ((TextView) DeviceUtils.findChildViewById(2131296777, view) != null) {
                                id = 2131297143;
                                LoopWheelView wheel = (LoopWheelView) DeviceUtils.findChildViewById(2131297143, view);
                                if (wheel != null) {
                                    return new YearPickerBinding((FrameLayout) view, cancelButton, confirmButton, wheel);
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Any other type uses a layout whose only required child is the RecyclerView.
                View view = getLayoutInflater().inflate(2131492960, null, false);
                RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131297039, view);
                if (recycler == null) {
                    String resourceName = view.getResources().getResourceName(2131297039);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return new RecyclerDialogBinding((FrameLayout) view, recycler);
            }
        }
    }

    @Override
    public final void setupViews() {
        int i = this.type;
        int initialYear = this.startYear;
        switch (i) {
            case 0:
                List<String> list = (List<String>) this.items;
                // i2 runs from 0 to 40, giving 41 labels: with startYear 1930 they run from
                // "1930年" to "1970年".
                for (int i2 = 0; i2 < 41; i2++) {
                    list.add((initialYear + i2) + "年");
                }
                // The initial selection is the first label without its suffix, for example "1930",
                // so confirming before scrolling still reports a year; taking four characters
                // relies on four-digit years.
                selection = list.get(0).substring(0, 4);
                ((YearPickerBinding) binding).wheel.setItems(list);
                ((YearPickerBinding) binding).wheel.setListener(new DispatchListener(16, this));

                ((YearPickerBinding) binding).cancelButton.setOnClickListener(
                        new DialogActionListener(this, 0));
                ((YearPickerBinding) binding).confirmButton.setOnClickListener(
                        new DialogActionListener(this, 1));
                return;
            default:
                com.google.android.material.datepicker.j_2 j2 = (com.google.android.material.datepicker.j_2) this.pickerListener;
                // The grid adapter is kept in selection, reusing that field for type 1. The grid
                // lays options out four per row, and two dp gaps converted by dip2px set the
                // divider spacing.
                selection = new OptionAdapter(this.context, initialYear, j2);
                ((RecyclerDialogBinding) binding).recycler.setLayoutManager(
                        new GridLayoutManager(this.context, 4));
                ((RecyclerDialogBinding) binding).recycler.addItemDecoration(
                        new GridDividerItemDecoration(
                                CommonUtils.dip2px(8.0f),
                                CommonUtils.dip2px(20.0f),
                                false));
                ((RecyclerDialogBinding) binding).recycler.setAdapter(
                        (OptionAdapter) selection);
                return;
        }
    }
}
