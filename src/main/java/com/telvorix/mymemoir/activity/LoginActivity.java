/*
 * Runs the login screen: the back button is placed below the status bar, and the login SDK is
 * initialized on the application context. The phone-login and one-key fragments are switched
 * inside one container. forwarded and phoneLoginShown decide whether a back press returns to the
 * one-key fragment or reports failure and finishes. The outcome reaches whoever set the static
 * loginCallback: false when leaving through back navigation, true through onResult.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.LoginResultHandler;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import binding.ActivityLoginBinding;

import app.login.ConfirmListener;

import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.utils.CommonUtils;

import common.SdkEnvironment;

import app.event.EventMessage;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.memoir.ui2.LoginHost;
import app.memoir.ui2.OnResultListener;
import app.memoir.ui2.OneKeyLoginFragment;
import app.memoir.ui2.PhoneLoginFragment;

import sdk.SdkHelper;
import sdk.SdkState;
import sdkcore.SdkPreloader;
import sdkinit.SdkInitializer;
import sdkutil.SdkChecks;
import org.greenrobot.eventbus.EventBus;
import app.api.DeviceUtils;

/**
 * Login screen hosting the one-key and phone login fragments. The outcome is reported through the
 * static loginCallback.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements LoginHost, OnResultListener {
    /**
     * Static, so it is shared by all instances and must be set before this screen opens for a
     * result to reach the caller; this class never clears it.
     */
    public static ConfirmListener loginCallback;
    public OneKeyLoginFragment oneKeyLoginFragment;
    public FragmentManager fragmentManager;
    public PhoneLoginFragment phoneLoginFragment;
    /**
     * When true, the one-key fragment is hidden and later restored around the phone fragment; when
     * false, back navigation ends the screen directly.
     */
    public boolean forwarded = false;
    /**
     * Set once back navigation has already swapped the one-key fragment back in, so the next back
     * press finishes the screen.
     */
    public boolean phoneLoginShown = false;

    public final void showVerificationCodeFragment() {
        // Reset so that, once the phone fragment is shown again, the following back press returns
        // to the one-key fragment first.
        phoneLoginShown = false;
        FragmentManager manager = fragmentManager;
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        PhoneLoginFragment fragment;
        if (forwarded) {
            // The one-key fragment is hidden rather than removed, so handleBackNavigation can show
            // it again without recreating it.
            transaction.hide(oneKeyLoginFragment);
            // When a fragment with this tag already exists, the kept phoneLoginFragment is shown
            // if added or added otherwise; without one, a fresh fragment is created and stored.
            if (fragmentManager.findFragmentByTag("VerificationCodeLoginFragment") != null) {
                if (phoneLoginFragment.isAdded()) {
                    transaction.show(phoneLoginFragment);
                } else {
                    fragment = phoneLoginFragment;
                    transaction.add(2131296443, fragment, "VerificationCodeLoginFragment");
                }
            } else {
                fragment = new PhoneLoginFragment();
                phoneLoginFragment = fragment;
                transaction.add(2131296443, fragment, "VerificationCodeLoginFragment");
            }
        } else {
            // On this path a new PhoneLoginFragment is created and added on every call, under the
            // same tag and into the same container.
            fragment = new PhoneLoginFragment();
            phoneLoginFragment = fragment;
            transaction.add(2131296443, fragment, "VerificationCodeLoginFragment");
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after the state has
        // been saved, at the cost of the change possibly being lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onResult(boolean success) {
        // A failed result is ignored and the screen stays open. Success posts EventMessage(1),
        // tells loginCallback, then finishes.
        if (success) {
            EventBus.getDefault().post(new EventMessage(1));
            ConfirmListener listener = loginCallback;
            if (listener != null) {
                listener.onConfirm(true);
            }
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarLight(true);
        fragmentManager = getSupportFragmentManager();
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) ((ActivityLoginBinding) binding).backButton.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        // The top margin is the status bar height plus 24dp. For example, if dip2px(24) returns 72
        // and the status bar is 63px, the margin is 135px.
        layoutParams.topMargin = CommonUtils.dip2px(24.0F) + statusBarHeight;
        ((ActivityLoginBinding) binding).backButton.setOnClickListener(new ActionClickListener(11, this));
        // Initialize the login SDK with the application context
        SdkHelper.getInstance();
        Context applicationContext = BaseApplication.instance.getApplicationContext();
        LoginResultHandler resultHandler = new LoginResultHandler(this);
        // Initialization goes through the application context taken from BaseApplication, so the
        // SDK does not hold on to this activity.
        SdkInitializer initializer = SdkInitializer.getInstance();
        Context appContext = applicationContext.getApplicationContext();
        // Any exception during setup is printed and swallowed, so the login screen still opens
        // when initialization fails.
        try {
            String logTag = SdkState.logTag;
            // All setup below runs only when the SDK reports the device as supported; otherwise
            // nothing is initialized.
            if (SdkChecks.isSupported(appContext)) {
                initializer.context = appContext;
                // The status is reset and the result handler registered before the environment is
                // prepared, so the handler is already listening when initialization reports back.
                SdkState.initStatus = 0;
                initializer.listeners.add(resultHandler);
                SdkEnvironment.prepare(appContext);
                SdkEnvironment.attach(appContext);
                ThreadPoolExecutor executor = initializer.executor;
                // A new executor is made only if none exists or the old one was shut down. Because
                // its queue is an unbounded LinkedBlockingDeque, ThreadPoolExecutor never grows
                // past the single core thread, so the Integer.MAX_VALUE maximum is never reached
                // and tasks run one at a time.
                if (executor == null || executor.isShutdown()) {
                    initializer.executor = new ThreadPoolExecutor(1, Integer.MAX_VALUE, 120L, TimeUnit.SECONDS,
                            new LinkedBlockingDeque());
                }
                SdkPreloader.getInstance().init(appContext, initializer.executor);
                SdkPreloader preloader = SdkPreloader.getInstance();
                androidx.activity.e_2 preloadTask = new androidx.activity.e_2(15, preloader);
                // getAndSet is atomic, so only a caller that moves preloadState to 2 from another
                // value starts the preload. For example, state 0 returns 0, becomes 2, and the
                // task runs; a later onCreate gets 2 back and skips it.
                if (2 != SdkState.preloadState.getAndSet(2)) {
                    preloader.executor.execute(preloadTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String logTag = SdkState.logTag;
        }
    }

    @Override
    public final ActivityLoginBinding createBinding() {
        // The FrameLayout at 2131296443 is only checked for presence here; it is the same ID that
        // the fragment transactions use as their container.
        View view = getLayoutInflater().inflate(2131492918, null, false);
        int id = 2131296432;
        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131296432, view);
        if (backButton != null) {
            id = 2131296443;
            if ((FrameLayout) DeviceUtils.findChildViewById(2131296443, view) != null) {
                return new ActivityLoginBinding((ConstraintLayout) view, backButton);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With forwarded set, the first back press hides the phone fragment, shows the one-key
     * fragment, marks phoneLoginShown and returns without finishing. The second back press reports
     * false and finishes. Without forwarded, every back press reports false and finishes.
     */
    public final void handleBackNavigation() {
        ConfirmListener listener;
        if (forwarded) {
            if (!phoneLoginShown) {
                phoneLoginShown = true;
                FragmentManager manager = fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.hide(phoneLoginFragment);
                transaction.show(oneKeyLoginFragment);
                transaction.commitAllowingStateLoss();
                return;
            }
            listener = loginCallback;
            if (listener != null) {
                listener.onConfirm(false);
            }
        } else {
            listener = loginCallback;
            if (listener != null) {
                listener.onConfirm(false);
            }
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so the default finish does not run; handleBackNavigation alone
        // decides whether the screen closes.
        handleBackNavigation();
    }
}
