/*
 * Main screen shown with no entry animation. It initialises UMConfigure, passes each string
 * returned by k.k to k.x together with ee.COMMAND_UNSET_ALIAS.a_5, and, for a logged-in user,
 * passes the user id to k.w and enqueues a checkCreateOrderQualification request. Page content
 * comes from an OutlinePagerAdapter inside a ViewPager2 that only code can move, and the second
 * bar entry starts ListPackageActivity. Back must be pressed twice within two seconds to finish,
 * and finishing also exits the app.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.OutlinePagerAdapter;
import app.memoir.ui.ResponseCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.push.util.k;

import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.CheckCreateOrderQualificationResponse;
import com.telvorix.mymemoir.utils.ToastManager;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.push.ee;

import app.binding.PagerBinding;

import java.util.ArrayList;

import app.api.ApiHelper;

import app.net.ApiClient;



import retrofit2.Call;
import app.account.UserSession;
import app.api.DeviceUtils;

public class HomeActivity extends BaseActivity<PagerBinding> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Starting at 0 makes the first back press differ from the current time by far more than 2000
     * ms, so it always shows the toast.
     */
    public long lastBackPressTime = 0L;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        overridePendingTransition(0, 0);


        // 初始化友盟
        UMConfigure.init(BaseApplication.instance.getApplicationContext(), "YOUR_UMENG_APP_KEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 初始化小米推送
        ArrayList<String> aliases = k.k(BaseApplication.instance);
        if (!aliases.isEmpty()) {
            // Each string from the returned list is sent to k.x one by one, all with the same
            // command value.
            for (String alias : aliases) {
                k.x(BaseApplication.instance, ee.COMMAND_UNSET_ALIAS.a_5, alias);
            }
        }
        // Only a logged-in user gets the k.w call with the user id and the qualification request.
        if (UserSession.isLoggedIn()) {
            k.w(BaseApplication.instance, UserSession.getUser().getUserId());
            ResponseCallback callback = new ResponseCallback(6, this);
            Call<CheckCreateOrderQualificationResponse> call = ApiHelper.getApiService().checkCreateOrderQualification(new VoidRequest());
            // The request is tagged with the literal HomeActivity, handled by a ResponseCallback
            // built with 6.
            ApiClient.getInstance().enqueue(call, callback, "HomeActivity");
        }

        // The bar's first entry is this page; the second opens the memoir packages.
        ((PagerBinding) binding).rlMap.setOnClickListener(v -> startActivity(this, ListPackageActivity.class));

        ((PagerBinding) binding).pager.setUserInputEnabled(false);
        ((PagerBinding) binding).pager.setOffscreenPageLimit(1);

        // Swiping is disabled, so pages change only from code. One neighbouring page on each side
        // stays alive.
        OutlinePagerAdapter adapter = new OutlinePagerAdapter(this,
                this, 0);
        ((PagerBinding) binding).pager.setAdapter(adapter);
    }

    @Override
    public final PagerBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // id is reassigned before each lookup so that the exception names the first missing view.
        // All six found views are passed to the binding.
        int id = 2131296684;
        RelativeLayout firstLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131296684, view);
        if (firstLayout != null) {
            id = 2131296685;
            TextView firstText = (TextView) DeviceUtils.findChildViewById(2131296685, view);
            if (firstText != null) {
                id = 2131296785;
                RelativeLayout secondLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131296785, view);
                if (secondLayout != null) {
                    id = 2131296786;
                    TextView secondText = (TextView) DeviceUtils.findChildViewById(2131296786, view);
                    if (secondText != null) {
                        id = 2131296811;
                        ViewPager2 pager = (ViewPager2) DeviceUtils.findChildViewById(2131296811, view);
                        if (pager != null) {
                            id = 2131297021;
                            LinearLayout barLayout = (LinearLayout) DeviceUtils.findChildViewById(2131297021, view);
                            if (barLayout != null) {
                                return new PagerBinding((RelativeLayout) view, firstLayout, firstText, secondLayout,
                                        secondText, pager, barLayout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // A press at 10000 ms with the field at 0 differs by 10000, so the toast shows and the
        // field becomes 10000. A second press at 11500 differs by 1500 and finishes, while one at
        // 12500 differs by 2500 and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastManager.showToast(this, 2131755368);
        } else {
            // A gap of exactly 2000 ms is not greater than 2000, so it also finishes.
            finish();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Runs on every finish, so leaving this screen in any way ends the app.
        BaseApplication.instance.exitApp();
    }
}
