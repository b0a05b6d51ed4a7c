/*
 * Shows the user's order qualification: free order, experience and polish balances and two prices.
 * onCreate() reads a cached copy from the "create_order_qualification" preference with Gson.
 * setupViews() shows that copy when present and otherwise queues checkCreateOrderQualification
 * under tag, with a callback built from kind 21 and this fragment. onDestroy() cancels requests
 * under that tag. The three action views share one click listener.
 */
package app.memoir.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseBindingFragment;
import app.memoir.ui.ResponseCallback;
import app.binding.OrderQualificationBinding;
import app.ui.click.ActionClickListener;
import app.net.ApiClient;
import app.prefs.Logger;
import app.api.ApiHelper;

import com.google.gson.Gson;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.CheckCreateOrderQualificationResponse;
import com.telvorix.mymemoir.utils.AppTextUtil;

import retrofit2.Call;
import app.api.DeviceUtils;

public class OrderQualificationFragment extends BaseBindingFragment<OrderQualificationBinding> {
    public static final int DEFAULT_POSITION;

    /**
     * Tag unique to this instance, so onDestroy() cancels only the requests this fragment queued.
     */
    public final String tag = toString();
    /**
     * One instance serves the order, experience and polish action views wired in setupViews().
     */
    public final ActionClickListener clickListener = new ActionClickListener(27, this);

    /**
     * Filled from the cache in onCreate(); null when nothing usable is cached.
     */
    public CheckCreateOrderQualificationResponse qualification;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131492975, viewGroup, false);
        // Each required view is checked in turn, with id holding the one being checked, so the
        // exception names the first missing view. Four of them are only checked for presence and
        // not kept in the binding, yet a missing one still throws.
        int id = 2131296340;
        TextView freeOrderBalanceView = (TextView) DeviceUtils.findChildViewById(2131296340, view);
        if (freeOrderBalanceView != null) {
            id = 2131296555;
            TextView freeExperienceBalanceView = (TextView) DeviceUtils.findChildViewById(2131296555, view);
            if (freeExperienceBalanceView != null) {
                id = 2131296556;
                TextView experienceActionView = (TextView) DeviceUtils.findChildViewById(2131296556, view);
                if (experienceActionView != null) {
                    id = 2131296557;
                    if ((TextView) DeviceUtils.findChildViewById(2131296557, view) != null) {
                        id = 2131296558;
                        if ((TextView) DeviceUtils.findChildViewById(2131296558, view) != null) {
                            id = 2131296562;
                            TextView freePolishBalanceView = (TextView) DeviceUtils.findChildViewById(2131296562, view);
                            if (freePolishBalanceView != null) {
                                id = 2131296563;
                                TextView polishActionView = (TextView) DeviceUtils.findChildViewById(2131296563, view);
                                if (polishActionView != null) {
                                    id = 2131296564;
                                    TextView polishPriceView = (TextView) DeviceUtils.findChildViewById(2131296564, view);
                                    if (polishPriceView != null) {
                                        id = 2131296565;
                                        if ((TextView) DeviceUtils.findChildViewById(2131296565, view) != null) {
                                            id = 2131296899;
                                            TextView orderActionView = (TextView) DeviceUtils.findChildViewById(2131296899, view);
                                            if (orderActionView != null) {
                                                id = 2131297012;
                                                TextView orderPriceView = (TextView) DeviceUtils.findChildViewById(2131297012, view);
                                                if (orderPriceView != null) {
                                                    id = 2131297073;
                                                    if ((TextView) DeviceUtils.findChildViewById(2131297073, view) != null) {
                                                        return new OrderQualificationBinding((FrameLayout) view,
                                                                freeOrderBalanceView, freeExperienceBalanceView,
                                                                experienceActionView, freePolishBalanceView,
                                                                polishActionView, polishPriceView, orderActionView,
                                                                orderPriceView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs from onCreateView(), which comes after onCreate(), so qualification already reflects
     * the cache here.
     */
    @Override
    public final void setupViews() {
        binding.orderActionView.setOnClickListener(clickListener);
        binding.experienceActionView.setOnClickListener(clickListener);
        binding.polishActionView.setOnClickListener(clickListener);
        if (qualification != null) {
            // With a cached copy no request is made, so the figures shown are those stored in the
            // preference.
            showQualification(qualification);
        } else {
            // Only runs without a cached qualification; the request carries a VoidRequest.
            Call<CheckCreateOrderQualificationResponse> call = ApiHelper.getApiService().checkCreateOrderQualification(new VoidRequest());
            ApiClient.getInstance().enqueue(call, new ResponseCallback(21, this), tag);
        }
    }

    /**
     * The three balances share one format string and the two prices another; the prices are cent
     * amounts passed through AppTextUtil.getRmbPriceWithTwoDecimal first.
     */
    public final void showQualification(CheckCreateOrderQualificationResponse qualification) {
        binding.freeOrderBalanceView.setText(getString(2131755378, qualification.getFreeOrderBalance()));
        binding.orderPriceView.setText(getString(2131755398, AppTextUtil.getRmbPriceWithTwoDecimal(qualification.getOrderAmountCent())));
        binding.freeExperienceBalanceView.setText(getString(2131755378, qualification.getFreeExperienceOrderBalance()));
        binding.freePolishBalanceView.setText(getString(2131755378, qualification.getFreePolishOrderBalance()));
        binding.polishPriceView.setText(getString(2131755398, AppTextUtil.getRmbPriceWithTwoDecimal(qualification.getPolishOrderAmountCent())));
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // With nothing stored the default is an empty string, for which Gson returns null, so
        // qualification stays null and setupViews() asks the server.
        String json = Logger.getPreferences().getString("create_order_qualification", "");
        qualification = new Gson().fromJson(json, CheckCreateOrderQualificationResponse.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Requests are cancelled here and not in onDestroyView(), so they are left alone while
        // only the view is torn down.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
