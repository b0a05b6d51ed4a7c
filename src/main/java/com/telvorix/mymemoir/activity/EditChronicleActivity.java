/*
 * Edits one chronicle entry's event time and content, with limits of 20 and 1024 shown beside the
 * inputs. onReadExtras takes the order id and the entry. onCreate attaches a text watcher to each
 * input and, when an entry was passed, copies its time and content into fields and inputs and
 * makes the time and date labels clickable. The watchers are removed in onStop and added back in
 * onRestart, so whenever the activity is started each input has exactly one registration.
 */
package com.telvorix.mymemoir.activity;

import androidx.viewbinding.ViewBinding;
import app.binding.EditChronicleBinding;
import app.dialog.ConfirmDialog;
import app.input.DispatchListener;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.EditChronicleClickListener;
import app.memoir.ui.EditChronicleTextWatcher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.ChronicleVo;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import app.api.DeviceUtils;

public class EditChronicleActivity extends BaseActivity<EditChronicleBinding> {
    public static final int DEFAULT_CODE = 0;
    public String eventTime;
    public String content;
    public String orderId;
    public ChronicleVo chronicle;
    public ConfirmDialog confirmDialog;
    /**
     * Built from the class's simple name, so every instance of this activity shares it; onStop
     * cancels requests by it.
     */
    public final String tag = getClass().getSimpleName();
    public final DispatchListener dispatchListener = new DispatchListener(8, this);
    public final EditChronicleTextWatcher eventTimeWatcher = new EditChronicleTextWatcher(this, 0);
    public final EditChronicleTextWatcher contentWatcher = new EditChronicleTextWatcher(this, 1);
    public final EditChronicleClickListener clickListener = new EditChronicleClickListener(this, 0);

    @Override
    public final void onReadExtras(Bundle savedInstanceState) {
        // onCreate depends on chronicle from here. Without an entry it stays null and the form
        // starts empty.
        this.orderId = savedInstanceState.getString("extra_order_id");
        this.chronicle = (ChronicleVo) savedInstanceState.getSerializable("extra_data");
    }

    @Override
    public final EditChronicleBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_edit_chronicle, (ViewGroup) null, false);
        int i = R.id.date_label;
        TextView textView = (TextView) DeviceUtils.findChildViewById(R.id.date_label, inflate);
        if (textView != null) {
            i = R.id.content_input;
            EditText editText = (EditText) DeviceUtils.findChildViewById(R.id.content_input, inflate);
            if (editText != null) {
                i = R.id.content_count_label;
                TextView textView2 = (TextView) DeviceUtils.findChildViewById(R.id.content_count_label, inflate);
                if (textView2 != null) {
                    i = R.id.content_max_label;
                    TextView textView3 = (TextView) DeviceUtils.findChildViewById(R.id.content_max_label, inflate);
                    if (textView3 != null) {
                        i = R.id.time_label;
                        TextView textView4 = (TextView) DeviceUtils.findChildViewById(R.id.time_label, inflate);
                        if (textView4 != null) {
                            i = R.id.date_input;
                            EditText editText2 = (EditText) DeviceUtils.findChildViewById(R.id.date_input, inflate);
                            if (editText2 != null) {
                                i = R.id.date_count_label;
                                TextView textView5 = (TextView) DeviceUtils.findChildViewById(R.id.date_count_label, inflate);
                                if (textView5 != null) {
                                    i = R.id.date_max_label;
                                    TextView textView6 = (TextView) DeviceUtils.findChildViewById(R.id.date_max_label, inflate);
                                    if (textView6 != null) {
                                        i = R.id.toolbar;
                                        ImmersiveToolbar immersiveToolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(R.id.toolbar, inflate);
                                        if (immersiveToolbar != null) {
                                            return new EditChronicleBinding((RelativeLayout) inflate, textView, editText, textView2, textView3, textView4, editText2, textView5, textView6, immersiveToolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        ((EditChronicleBinding) this.binding).dateMaxLabel.setText(String.format("/%d", Integer.valueOf(20)));
        ((EditChronicleBinding) this.binding).contentMaxLabel.setText(String.format("/%d", Integer.valueOf(1024)));
        ((EditChronicleBinding) this.binding).dateInput.addTextChangedListener(this.eventTimeWatcher);
        ((EditChronicleBinding) this.binding).contentInput.addTextChangedListener(this.contentWatcher);
        ((EditChronicleBinding) this.binding).toolbar.setOnBackClickListener(new EditChronicleClickListener(this, 1));
        // Only an existing entry fills the inputs and gets the label click handlers. Without one,
        // eventTime and content remain null and the labels have no click listener. The watchers
        // are already attached at this point, so they also see the prefilled text.
        if (this.chronicle != null) {
            // The entry's event time and content must be non-null here, because their lengths are
            // read to put the cursor at the end of each input.
            this.eventTime = this.chronicle.getEventTime();
            this.content = this.chronicle.getContent();
            ((EditChronicleBinding) this.binding).timeLabel.setOnClickListener(this.clickListener);
            ((EditChronicleBinding) this.binding).dateLabel.setOnClickListener(this.clickListener);
            ((EditChronicleBinding) this.binding).dateInput.setText(this.chronicle.getEventTime());
            ((EditChronicleBinding) this.binding).dateInput.setSelection(this.chronicle.getEventTime().length());
            ((EditChronicleBinding) this.binding).contentInput.setText(this.chronicle.getContent());
            ((EditChronicleBinding) this.binding).contentInput.setSelection(this.chronicle.getContent().length());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Requests are cancelled on every stop, not only on destroy. With the watchers removed,
        // text changes made while the activity is stopped are not seen by them.
        ApiClient.getInstance().cancelRequests(this.tag);
        ((EditChronicleBinding) this.binding).dateInput.removeTextChangedListener(this.eventTimeWatcher);
        ((EditChronicleBinding) this.binding).contentInput.removeTextChangedListener(this.contentWatcher);
    }

    @Override
    public final void onRestart() {
        // Re-adds the watchers removed in onStop. onRestart does not run on the first start, so
        // the registration made in onCreate is never doubled.
        super.onRestart();
        ((EditChronicleBinding) this.binding).dateInput.addTextChangedListener(this.eventTimeWatcher);
        ((EditChronicleBinding) this.binding).contentInput.addTextChangedListener(this.contentWatcher);
    }
}
