/*
 * Shows a splash screen in immersive mode with custom enter and exit animations. It may refresh
 * account info in the background, and after one second it runs a task built with this activity on
 * the main thread. The back key is consumed, so it cannot leave the screen early.
 */
package com.telvorix.mymemoir.activity;

import app.account.UserSession;
import app.api.ApiHelper;
import app.api.LoginCallback;
import app.binding.RootBinding;
import app.memoir.ui.BaseActivity;
import app.net.ApiClient;
import app.prefs.Logger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import retrofit2.Call;

public class SplashActivity extends BaseActivity<RootBinding> {
    /**
     * Passed as the animation resource wherever no animation is wanted; overridePendingTransition
     * treats 0 as none.
     */
    public final static int UNSET_VALUE = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        overridePendingTransition(R.anim.splash_in, UNSET_VALUE);
        // getBoolean defaults to true, so the request is skipped when the preference was never
        // written. It runs only when the flag is false and a session is logged in.
        if (!Logger.getPreferences().getBoolean("first_use_app", true) && UserSession.isLoggedIn()) {
            final String tag = getClass().getSimpleName();
            Call<LoginResponse> loginCall = ApiHelper.getApiService().getAccountInfo(new VoidRequest());
            // The request is enqueued under the class's simple name as its tag.
            ApiClient.getInstance().enqueue(loginCall, new LoginCallback(null, 2), tag);
        }
        // Scheduled independently of the account request, so the one-second task may run while
        // that request is still in flight.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(10, this), 1000L);
    }

    @Override
    public final RootBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492931, null, false);
        // Guards the cast below; a null inflate result fails with a message naming rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootBinding((ConstraintLayout) view);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, which consumes it; every other key falls through to
        // super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so this finish gets the exit animation, with 0 for the enter
        // side.
        overridePendingTransition(UNSET_VALUE, R.anim.splash_out);
    }
}
