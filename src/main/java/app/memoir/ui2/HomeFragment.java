/*
 * Builds the home tab screen: a horizontal row of status options above a ViewPager2 of pages, with
 * one layout for logged-out users and one for logged-in users. setupViews registers for EventBus
 * events and wires the click listener, the option adapter and the pager. onResume either makes the
 * first layout choice or asks the server again for account info. onLoopBack switches layouts on
 * event codes 1 and 2. onDestroyView cancels the requests enqueued under tag and unregisters,
 * undoing setupViews and onResume. HomeLoadingListener, attached to the option adapter, can also
 * reveal the logged-in layout.
 */
package app.memoir.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.OptionAdapter;
import app.binding.TabBinding;
import app.ui.click.ActionClickListener;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.OutlinePagerAdapter;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.VerticalDividerItemDecoration;


import java.util.List;

import app.event.EventMessage;

import app.net.ApiClient;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import app.api.ApiHelper;
import app.api.LoginCallback;

import androidx.viewbinding.ViewBinding;
import app.account.UserSession;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.api.DeviceUtils;

public class HomeFragment extends BaseBindingFragment<TabBinding> {
    public static final int defaultValue = 0;

    public static final int INITIAL_INDEX = 0;

    /**
     * One entry per option, with null as the first, unfiltered entry. The array length (7) also
     * sets the pager's offscreen page limit in setupViews.
     */
    public final Integer[] statusFilters = new Integer[]{null, 2, 3, 4, 5, 7, 8};
    /**
     * A single instance is shared by the action icon and both action texts, so one handler serves
     * all three views.
     */
    public final ActionClickListener clickListener = new ActionClickListener(26, this);

    public final String tag;
    public final HomeLoadingListener loadingListener;
    /**
     * Registered on the pager at the end of setupViews.
     */
    public final androidx.viewpager2.adapter.c_2 pageChangeCallback;
    /**
     * Stays null until setupViews creates it.
     */
    public OptionAdapter tabAdapter;

    public HomeFragment() {
        // The tag is the class simple name, so every HomeFragment shares it; onDestroyView() cancels all
        // requests enqueued under it.
        tag = getClass().getSimpleName();
        loadingListener = new HomeLoadingListener(this);
        pageChangeCallback = new androidx.viewpager2.adapter.c_2(4, this);
    }

    @Override
    public final void setupViews() {
        // Paired with the unregister in onDestroyView(), so events arrive while the view exists,
        // also when it is recreated without a new onCreate().
        EventBus.getDefault().register(this);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        binding.headerContainer.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
        binding.actionIcon.setOnClickListener(clickListener);
        binding.primaryActionText.setOnClickListener(clickListener);
        binding.secondaryActionText.setOnClickListener(clickListener);
        // Hidden when logged out or when the user is at the trial limit. Because of the
        // short-circuit, getUser() is only reached while logged in.
        binding.secondaryActionText.setVisibility(!UserSession.isLoggedIn() || UserSession.getUser().isTrialLimit() ? View.GONE : View.VISIBLE);
        binding.tabList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Inserts 8dp of transparent spacing between the horizontal options.
        binding.tabList.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(8))
                .colorResId(R.color.transparent)
                .build());

        tabAdapter = new OptionAdapter(getActivity(), statusFilters);
        // The adapter reports to loadingListener, which can switch the screen to the logged-in
        // layout.
        tabAdapter.listener = loadingListener;
        binding.tabList.setAdapter(tabAdapter);
        // With 7 filters the limit is 7, so pages already created are kept rather than recreated
        // while swiping.
        binding.pager.setOffscreenPageLimit(statusFilters.length);
        binding.pager.setAdapter(new OutlinePagerAdapter(this, getActivity(), 1));
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On the first resume after the flag is set, the layout is picked from the current login
        // state and the flag is cleared. Later resumes take the re-login branch instead.
        if (showLoadingOnStart) {
            showLoadingOnStart = false;
            if (UserSession.isLoggedIn()) {
                binding.loggedOutLayout.setVisibility(View.GONE);
                binding.loggedInLayout.setVisibility(View.VISIBLE);
            } else {
                binding.loggedOutLayout.setVisibility(View.VISIBLE);
                binding.loggedInLayout.setVisibility(View.GONE);
            }
        } else if (UserSession.isLoggedIn()) {
            // re-login
            CallbackHub hub = new CallbackHub(this);
            // The account-info result goes to a LoginCallback that reports through a CallbackHub
            // bound to this fragment.
            final Call<LoginResponse> request = ApiHelper.getApiService().getAccountInfo(new VoidRequest());
            // Enqueued under tag so onDestroyView() can cancel it.
            ApiClient.getInstance().enqueue(request, new LoginCallback(hub, 2), tag);
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2131492972, group, false);
        // Each required child is looked up in turn. missingId always holds the id being checked,
        // so the exception below names the first child that is absent.
        int missingId = 2131296620;
        FrameLayout layout = (FrameLayout) DeviceUtils.findChildViewById(2131296620, view);
        if (layout != null) {
            missingId = 2131296677;
            TextView view1 = (TextView) DeviceUtils.findChildViewById(2131296677, view);
            if (view1 != null) {
                missingId = 2131296767;
                TextView view2 = (TextView) DeviceUtils.findChildViewById(2131296767, view);
                if (view2 != null) {
                    missingId = 2131296775;
                    LinearLayout layout1 = (LinearLayout) DeviceUtils.findChildViewById(2131296775, view);
                    if (layout1 != null) {
                        missingId = 2131296783;
                        LinearLayout layout2 = (LinearLayout) DeviceUtils.findChildViewById(2131296783, view);
                        if (layout2 != null) {
                            missingId = 2131296812;
                            ViewPager2 pager = (ViewPager2) DeviceUtils.findChildViewById(2131296812, view);
                            if (pager != null) {
                                missingId = 2131296964;
                                ImageView view3 = (ImageView) DeviceUtils.findChildViewById(2131296964, view);
                                if (view3 != null) {
                                    missingId = 2131296999;
                                    RecyclerView view4 = (RecyclerView) DeviceUtils.findChildViewById(2131296999, view);
                                    if (view4 != null) {
                                        // The inflated root must be a ConstraintLayout, because it
                                        // is cast here to become the binding root.
                                        return new TabBinding((ConstraintLayout) view, layout, view1, view2, layout1, layout2,
                                                pager, view3, view4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, the pager is absent, missingId still holds the pager's id and its
        // resource name appears in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ApiClient.getInstance().cancelRequests(tag);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(EventMessage message) {
        // Codes other than 1 and 2 are ignored.
        switch (message.code) {
            case 2:
                // Code 2 switches to the logged-out layout and also hides the secondary action.
                binding.loggedOutLayout.setVisibility(View.VISIBLE);
                binding.loggedInLayout.setVisibility(View.GONE);
                binding.secondaryActionText.setVisibility(View.GONE);
                break;
            case 1:
                // While showLoadingOnStart is still set, the layout choice is left to onResume(), which
                // makes it on its next run.
                if (!showLoadingOnStart) {
                    binding.loggedOutLayout.setVisibility(View.GONE);
                    binding.loggedInLayout.setVisibility(View.VISIBLE);
                    // Returns to the first page without animation.
                    binding.pager.setCurrentItem(HomeFragment.INITIAL_INDEX, false);
                }
                // Runs even when the layout choice is deferred, so the secondary action follows
                // the trial limit at once.
                binding.secondaryActionText.setVisibility(!UserSession.getUser().isTrialLimit() ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
