/*
 * Routes taps on the order detail screen. With mode 0 it matches the tapped view's id against six
 * cards and either opens a screen for the current order or, for the interview card, first asks the
 * server for the interview status; any other mode just closes the activity. Every action reads
 * orderId, and for genealogy one extra flag, from the shared activity at click time, so the
 * listener can be created before those fields are filled.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.view.View;

import app.net.ApiClient;
import app.util.BundleHelper;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;
import com.telvorix.mymemoir.activity.ViewOutlineActivity;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;

import retrofit2.Call;
import app.api.ApiHelper;

public final class AgencyOrderClickListener implements View.OnClickListener {

    /**
     * Selects the behavior: 0 handles the order cards, and any other value finishes the activity.
     */
    public final int mode;
    public final AgencyOrderDetailActivity activity;

    public AgencyOrderClickListener(AgencyOrderDetailActivity agencyOrderDetailActivity, int mode) {
        this.mode = mode;
        this.activity = agencyOrderDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultFlag = AgencyOrderDetailActivity.DEFAULT_FLAG;
                if (view.getId() == R.id.cv_reading) {
                    // All cards but interview pass the order id under the extra_order_id key; only
                    // genealogy adds a second extra.
                    BaseActivity.startActivityWithFlags(this.activity, ViewOutlineActivity.class, BundleHelper.create("extra_order_id", this.activity.orderId));
                } else if (view.getId() == R.id.cv_interview) {
                    String orderId = this.activity.orderId;
                    OrderDetailCallback callback = new OrderDetailCallback(this.activity, 1);
                    Call<CheckInterviewStatusResponse> call = ApiHelper.getApiService().getInterviewStatus(orderId);
                    // No screen opens here: the status request runs asynchronously, its result
                    // goes to OrderDetailCallback built with code 1, and the call is enqueued
                    // under the activity's tag.
                    ApiClient.getInstance().enqueue(call, callback, this.activity.tag);
                } else if (view.getId() == R.id.cv_draft) {
                    String orderId = this.activity.orderId;
                    int initialValue = DraftReviewActivity.INITIAL_VALUE;
                    BaseActivity.startActivityWithFlags(this.activity, DraftReviewActivity.class, BundleHelper.create("extra_order_id", orderId));
                } else if (view.getId() == R.id.cv_add_illustrations) {
                    String orderId = this.activity.orderId;
                    int defaultIndex = AddIllustrationsActivity.DEFAULT_INDEX;
                    BaseActivity.startActivityWithFlags(this.activity, AddIllustrationsActivity.class, BundleHelper.create("extra_order_id", orderId));
                } else if (view.getId() == R.id.cv_genealogy) {
                    String orderId = this.activity.orderId;
                    // The activity's isLoading value is what gets sent as extra_exist_genealogy,
                    // read at the moment of the click.
                    boolean existGenealogy = this.activity.isLoading;
                    int initialValue = GenealogyActivity.INITIAL_VALUE;
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_order_id", orderId);
                    bundle.putBoolean("extra_exist_genealogy", existGenealogy);
                    BaseActivity.startActivityWithFlags(this.activity, GenealogyActivity.class, bundle);
                } else if (view.getId() == R.id.cv_notable_figure) {
                    String orderId = this.activity.orderId;
                    int zeroValue = MajorEventsReviewActivity.ZERO_VALUE;
                    BaseActivity.startActivityWithFlags(this.activity, MajorEventsReviewActivity.class, BundleHelper.create("extra_order_id", orderId));
                }
                // A tap on a view whose id matches none of these cards does nothing.
                return;
            }
            default: {
                int defaultFlag = AgencyOrderDetailActivity.DEFAULT_FLAG;
                this.activity.finish();
                return;
            }
        }
    }
}
