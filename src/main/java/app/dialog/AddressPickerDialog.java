/*
 * Lets the user pick a province, a city and a district, and reports the choice through the
 * listener given at construction. createBinding inflates the layout and checks that all five child
 * views exist. setupViews wires one shared click handler to the title, cancel, clear and confirm
 * views, and sends row clicks to a separate handler on the adapter. It then starts the province
 * request. The three selected fields hold the current choice, and all three must be non-null
 * before updateConfirmState enables confirming. onStop cancels requests still pending under the
 * dialog's tag.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddressPickerAdapter;
import app.api.AddressApiHelper;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import app.binding.AddressPickerBinding;
import androidx.viewbinding.ViewBinding;
import app.common.ActivityHolder;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.ResponseCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.ListProvinceResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public final class AddressPickerDialog extends BaseDialog {
    public final AddressSelectListener callback;
    public final Context context;


    public List<AddressProvince> provinces;
    public AddressPickerAdapter adapter;
    /**
     * Current choice at each level; updateConfirmState treats any null here as an incomplete
     * address.
     */
    public AddressProvince selectedProvince;
    public AddressCity selectedCity;
    public AddressDistrict selectedDistrict;

    /**
     * Taken from the class name, so every instance of this dialog uses the same string; enqueue
     * and cancelRequests both group calls by it.
     */
    public final String tag = AddressPickerDialog.class.getSimpleName();
    public final HashMap requestMap = new HashMap();
    public final HashMap responseMap = new HashMap();
    /**
     * Receives row clicks from the adapter once setupViews wires it in, and is built with this
     * dialog as its target.
     */
    public final CallbackHub itemListener = new CallbackHub(this);
    /**
     * A single handler instance shared by the confirm, title, cancel and clear views, created with
     * this dialog so it can act on the dialog's state.
     */
    public final ActivityHolder clickListener = new ActivityHolder(6, this);

    public AddressPickerDialog(BaseActivity activity, AddressSelectListener callback) {
        super(activity);
        this.context = activity;
        this.callback = callback;
    }


    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492954, null, false);
        // id is updated before each lookup, so when a view is missing the exception below names
        // the first one not found; a binding is returned only when all five exist.
        int id = 2131296332;
        RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296332, view);
        if (recycler != null) {
            id = 2131296426;
            TextView cancelButton = (TextView) DeviceUtils.findChildViewById(2131296426, view);
            if (cancelButton != null) {
                id = 2131296437;
                TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
                if (confirmButton != null) {
                    id = 2131296519;
                    TextView clearButton = (TextView) DeviceUtils.findChildViewById(2131296519, view);
                    if (clearButton != null) {
                        id = 2131296869;
                        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296869, view);
                        if (titleText != null) {
                            return new AddressPickerBinding((FrameLayout) view, recycler, cancelButton,
                                    confirmButton, clearButton, titleText);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((AddressPickerBinding) binding).confirmButton.setOnClickListener(clickListener);
        // Called right after wiring, so the button starts disabled at 0.4 alpha because no
        // province, city or district is chosen yet.
        updateConfirmState();

        ((AddressPickerBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(context));
        ((AddressPickerBinding) binding).recycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(context).size(CommonUtils.dip2px(16))
                .colorResId(2131100482).build());
        // Row clicks from the adapter go to itemListener rather than to the shared click handler.
        this.adapter = new AddressPickerAdapter(context);
        adapter.listener = itemListener;

        ((AddressPickerBinding) binding).recycler.setAdapter(adapter);


        ((AddressPickerBinding) binding).titleText.setText("请选择");
        ((AddressPickerBinding) binding).titleText.setSelected(true);
        // 加粗
        ((AddressPickerBinding) binding).titleText.setTypeface(Typeface.DEFAULT_BOLD);
        ((AddressPickerBinding) binding).titleText.setOnClickListener(clickListener);
        ((AddressPickerBinding) binding).cancelButton.setOnClickListener(clickListener);
        ((AddressPickerBinding) binding).clearButton.setOnClickListener(clickListener);

        // Load the provinces from the server
        ResponseCallback responseCallback = new ResponseCallback(18, this);
        // VoidRequest carries no parameters; the reply goes to responseCallback, which is created
        // with this dialog as its target.
        Call<ListProvinceResponse> call = AddressApiHelper.getApi().listProvinces(new VoidRequest());
        ApiClient.getInstance().enqueue(call, responseCallback, tag);
    }

    /**
     * Updates the confirm button state based on whether province, city and district are all selected.
     * Button is enabled and fully opaque when all three are selected.
     * Button is disabled and semi-transparent otherwise.
     */
    public final void updateConfirmState() {
        // Example: province and city chosen but district still null gives false, so the button is
        // disabled and drawn at 40% opacity.
        boolean isEnabled = selectedProvince != null
                && selectedCity != null
                && selectedDistrict != null;
        ((AddressPickerBinding) binding).confirmButton.setEnabled(isEnabled);
        ((AddressPickerBinding) binding).confirmButton.setAlpha(isEnabled ? 1.0f : 0.4f);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending calls enqueued under tag after the base stop handling; because the tag is
        // the class name, calls from any other instance of this dialog carry the same tag.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
