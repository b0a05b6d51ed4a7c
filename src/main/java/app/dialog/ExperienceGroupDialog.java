/*
 * Shows a list of experience groups fetched from the server and hands a tapped item to the
 * consumer passed in by the creating activity. createBinding requires only the RecyclerView and
 * reuses the root layout for the other two binding slots. setupViews caps the list height and
 * attaches an ExperienceAdapter whose item clicks go straight to callback. It then enqueues the
 * list request with a ResponseCallback bound to this dialog.
 */
package app.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExperienceAdapter;
import app.api.ApiHelper;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import app.binding.DoubleListBinding;
import androidx.viewbinding.ViewBinding;
import app.core.ActivityStack;
import app.memoir.ui.ActivityConsumer;
import app.memoir.ui.ResponseCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.ListExperienceGroupsResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import java.util.function.Consumer;

import retrofit2.Call;
import android.view.View;

public final class ExperienceGroupDialog extends BaseDialog {


    public final Consumer callback;
    /**
     * Taken from toString(), so the request enqueued in setupViews is grouped under this
     * instance's string.
     */
    public final String tag = toString();
    public ExperienceAdapter adapter;

    public ExperienceGroupDialog(AgencyCreateOrderActivity activity,
                                 ActivityConsumer callback) {
        super(activity);
        this.callback = callback;

    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492955, null, false);
        MaxHeightLinearLayout layout = (MaxHeightLinearLayout) view;
        RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131297058, view);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(2131297058);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DoubleListBinding(recycler, layout, layout);
    }

    @Override
    public final void setupViews() {
        // The height cap is 65% of the second screen-metrics value: 2000 gives (int) 1300.0f =
        // 1300 pixels.
        int[] screenMetricsPair = CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance()
                .currentActivity());
        ((DoubleListBinding) binding).secondaryList.setMaxHeight((int) (screenMetricsPair[1] * 0.65f));
        this.adapter = new ExperienceAdapter(0);
        ((DoubleListBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row taps call the consumer given to the constructor directly, without passing through
        // the dialog.
        adapter.onItemClick = callback;
        ((DoubleListBinding) binding).recycler.setAdapter(adapter);
        ResponseCallback responseCallback = new ResponseCallback(19, this);
        // VoidRequest sends no parameters; the group list reply is delivered to responseCallback.
        Call<ListExperienceGroupsResponse> call = ApiHelper.getApiService().listExperienceGroups(new VoidRequest());
        ApiClient.getInstance().enqueue(call, responseCallback, tag);
    }


}
