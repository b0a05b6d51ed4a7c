/*
 * Collects a four-digit verification code for a phone number and acts on it according to the type
 * passed to start(). onCreate wires four input boxes to text watchers, key listeners and
 * long-click listeners, and starts a countdown handler that gets its first tick one second later.
 * Once all four boxes are non-empty, checkAndSubmit joins them and, by verifyType, sends a login
 * request (0), enables the confirm button (1) or sends a code check (2). Requests are tagged with
 * logTag, and onDestroy cancels them together with the pending countdown ticks.
 */
package com.telvorix.mymemoir.activity;

import app.api.ApiHelper;
import app.api.DeviceUtils;
import app.api.LoginCallback;
import app.binding.VerifyCodeBinding;
import listener.ActivityHolder;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.MultiTaskHandler;
import app.memoir.ui.VerifyCodeCallback;
import app.memoir.ui.VerifyCodeKeyListener;
import app.memoir.ui.VerifyCodeLongClickListener;
import app.memoir.ui.VerifyCodeTextWatcher;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.retrofit.request.CheckVerifyCodeRequest;
import com.telvorix.mymemoir.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.LastInputEditText;

import retrofit2.Call;
import app.account.UserSession;

/**
 * 验证码页
 */
public class InputVerifyCodeActivity extends BaseActivity<VerifyCodeBinding> {

    /**
     * Matches case 0 of checkAndSubmit, the type that logs in with the code.
     */
    public static final int LOGIN_TYPE = 0;

    /**
     * Tag under which every request from this screen is enqueued, so onDestroy can cancel them all
     * at once.
     */
    public final String logTag = getClass().getSimpleName();
    public String phoneNumber;
    public String userId;
    public String verifyCode;
    public int verifyType;
    public MultiTaskHandler countdownHandler;
    /**
     * Seconds shown in tvCountdown when the page opens.
     */
    public int countdownSeconds = 59;

    /**
     * Packs the phone number and type into the extras that onCreate reads back under the same
     * keys; the type selects a branch in checkAndSubmit.
     */
    public static void start(FragmentActivity host, String phone, int type, ActivityResultLauncher l) {
        Bundle extras = new Bundle();
        extras.putString("extra_number", phone);
        extras.putInt("extra_type", type);
        startActivityForResult(host, InputVerifyCodeActivity.class, extras, l);
    }

    @Override
    public final VerifyCodeBinding createBinding() {
        // Each required view is looked up in turn, and id is updated before each lookup, so when
        // one is missing the exception below names exactly that view. The LinearLayout is only
        // checked for presence and is not passed to the binding.
        View view = getLayoutInflater().inflate(2131492913, null, false);
        int id = 2131296432;
        ImageView ivBack = (ImageView) DeviceUtils.findChildViewById(2131296432, view);
        if (ivBack != null) {
            id = 2131296439;
            TextView tvConfirm = (TextView) DeviceUtils.findChildViewById(2131296439, view);
            if (tvConfirm != null) {
                id = 2131296443;
                if ((LinearLayout) DeviceUtils.findChildViewById(2131296443, view) != null) {
                    id = 2131296463;
                    TextView tvCountdown = (TextView) DeviceUtils.findChildViewById(2131296463, view);
                    if (tvCountdown != null) {
                        id = 2131296833;
                        TextView tvPhone = (TextView) DeviceUtils.findChildViewById(2131296833, view);
                        if (tvPhone != null) {
                            id = 2131296902;
                            TextView tvResend = (TextView) DeviceUtils.findChildViewById(2131296902, view);
                            if (tvResend != null) {
                                id = 2131297109;
                                LastInputEditText etCode1 = (LastInputEditText) DeviceUtils.findChildViewById(2131297109, view);
                                if (etCode1 != null) {
                                    id = 2131297110;
                                    LastInputEditText etCode2 = (LastInputEditText) DeviceUtils.findChildViewById(2131297110, view);
                                    if (etCode2 != null) {
                                        id = 2131297111;
                                        LastInputEditText etCode3 = (LastInputEditText) DeviceUtils.findChildViewById(2131297111, view);
                                        if (etCode3 != null) {
                                            id = 2131297112;
                                            LastInputEditText etCode4 = (LastInputEditText) DeviceUtils.findChildViewById(2131297112, view);
                                            if (etCode4 != null) {
                                                return new VerifyCodeBinding((ConstraintLayout) view, ivBack, tvConfirm,
                                                        tvCountdown, tvPhone, tvResend, etCode1, etCode2, etCode3, etCode4);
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
        // Reached only when a lookup returned null; id still holds the ID of that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        // getExtras() is null when the activity was launched without extras, so the screen must be
        // opened through start().
        phoneNumber = getIntent().getExtras().getString("extra_number");
        verifyType = getIntent().getExtras().getInt("extra_type");

        // The countdown starts as soon as the screen is created, before any input.
        startCountdown();
        //按状态栏高度设置顶部间距
        ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) binding.ivBack.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutParam.topMargin = statusBarHeight + CommonUtils.dip2px(24);

        binding.etCode1.addTextChangedListener(firstDigitWatcher);
        binding.etCode2.addTextChangedListener(secondDigitWatcher);
        binding.etCode3.addTextChangedListener(thirdDigitWatcher);
        binding.etCode4.addTextChangedListener(fourthDigitWatcher);
        // The first box takes focus so typing starts at the first digit.
        binding.etCode1.requestFocus();
        // Key listeners go on boxes two to four only, with indexes 0 to 2, so the first box has
        // none.
        binding.etCode2.setOnKeyListener(secondDigitKeyListener);
        binding.etCode3.setOnKeyListener(thirdDigitKeyListener);
        binding.etCode4.setOnKeyListener(fourthDigitKeyListener);
        // Long-click listener indexes 0 to 3 follow the box order.
        binding.etCode1.setOnLongClickListener(new VerifyCodeLongClickListener(0));
        binding.etCode2.setOnLongClickListener(new VerifyCodeLongClickListener(1));
        binding.etCode3.setOnLongClickListener(new VerifyCodeLongClickListener(2));
        binding.etCode4.setOnLongClickListener(new VerifyCodeLongClickListener(3));
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.tvPhone.setText(getString(2131755445, AppTextUtil.formatPhoneNumber(phoneNumber)));
        }
        binding.tvCountdown.setText(getString(2131755418, countdownSeconds));
        // The confirm button is shown only for type 1. It starts disabled at 40% opacity until
        // checkAndSubmit finds all four digits.
        binding.tvConfirm.setVisibility(verifyType == 1 ? View.VISIBLE : View.GONE);
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setAlpha(0.4f);
        binding.tvConfirm.setOnClickListener(clickListener);
        binding.ivBack.setOnClickListener(clickListener);
        binding.tvResend.setOnClickListener(clickListener);

        if (verifyType == 1) {
            // Type 1 reads the logged-in user's ID, so this branch expects a current session user.
            userId = UserSession.getUser().getUserId();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps login or check callbacks from reaching this destroyed activity.
        ApiClient.getInstance().cancelRequests(logTag);
        if (countdownHandler != null) {
            // Dropping all pending messages stops further countdown ticks after destroy.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
        binding.etCode1.removeTextChangedListener(firstDigitWatcher);
        binding.etCode2.removeTextChangedListener(secondDigitWatcher);
        binding.etCode3.removeTextChangedListener(thirdDigitWatcher);
        binding.etCode4.removeTextChangedListener(fourthDigitWatcher);
    }


    //倒计时
    public final void startCountdown() {
        if (countdownHandler == null) {
            countdownHandler = new MultiTaskHandler(this);
        }
        // Removing a pending tick first means repeated calls keep one pending tick instead of
        // stacking several.
        countdownHandler.removeMessages(0);
        Message reMsg = countdownHandler.obtainMessage();
        reMsg.what = 0;
        countdownHandler.sendMessageDelayed(reMsg, 1000);
    }

    /**
     * Watcher indexes 0 to 3 tie each watcher to its box position.
     */
    public final VerifyCodeTextWatcher firstDigitWatcher = new VerifyCodeTextWatcher(this, 0);
    public final VerifyCodeTextWatcher secondDigitWatcher = new VerifyCodeTextWatcher(this, 1);
    public final VerifyCodeTextWatcher thirdDigitWatcher = new VerifyCodeTextWatcher(this, 2);
    public final VerifyCodeTextWatcher fourthDigitWatcher = new VerifyCodeTextWatcher(this, 3);

    public final VerifyCodeKeyListener secondDigitKeyListener = new VerifyCodeKeyListener(this, 0);
    public final VerifyCodeKeyListener thirdDigitKeyListener = new VerifyCodeKeyListener(this, 1);
    public final VerifyCodeKeyListener fourthDigitKeyListener = new VerifyCodeKeyListener(this, 2);

    public final ActivityHolder clickListener = new ActivityHolder(4, this);

    //验证码输入完整后按类型处理
    public static void checkAndSubmit(InputVerifyCodeActivity activity) {
        // Any empty box disables confirm and returns here. Deleting a digit after entry therefore
        // greys the button again, and no request is sent.
        if (TextUtils.isEmpty(activity.binding.etCode1.getText().toString()) || TextUtils.isEmpty(activity.binding.etCode2.getText().toString()) || TextUtils.isEmpty(activity.binding.etCode3.getText().toString()) || TextUtils.isEmpty(activity.binding.etCode4.getText().toString())) {
            activity.binding.tvConfirm.setEnabled(false);
            activity.binding.tvConfirm.setAlpha(0.4f);
            return;
        }
        // The code is the four box texts joined in order; boxes holding 1, 2, 3 and 4 give "1234".
        activity.verifyCode = activity.binding.etCode1.getText().toString() + activity.binding.etCode2.getText().toString() + activity.binding.etCode3.getText().toString() + activity.binding.etCode4.getText().toString();
        switch (activity.verifyType) {
            case 0:
                Call<LoginResponse> resultCall = ApiHelper.getApiService().loginByVerifyCode(new LoginByVerifyCodeRequest(activity.phoneNumber, activity.verifyCode));
                // The login response goes through a LoginCallback that wraps loginCallback. The
                // call is tagged with logTag so onDestroy can cancel it.
                ApiClient.getInstance().enqueue(resultCall, new LoginCallback(activity.loginCallback, 1), activity.logTag);
                break;
            case 1:
                // Type 1 sends nothing here; the code is used only after the user presses confirm,
                // which goes to clickListener.
                activity.binding.tvConfirm.setEnabled(true);
                activity.binding.tvConfirm.setAlpha(1);
                break;
            case 2:
                Call<BooleanResultResponse> call = ApiHelper.getApiService().checkVerifyCode(new CheckVerifyCodeRequest(activity.phoneNumber, activity.verifyCode));
                // VerifyCodeCallback receives this activity to handle the check result.
                ApiClient.getInstance().enqueue(call, new VerifyCodeCallback(activity, 0), activity.logTag);
                break;
        }
        // Reached for every type. For values outside 0 to 2 it is the only thing that happens.
        activity.hideKeyboard();
    }

    public final j_2 loginCallback = new j_2(7, this);

}
