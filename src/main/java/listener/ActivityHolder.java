package listener;

import app.api.CommonUtils2;
import app.dialog.WebViewFragment;
import app.input.DispatchListener;
import app.memoir.ui.VerifyCodeCallback;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.retrofit.request.VerifyCodeRequest;
import android.view.View;

/**
 * A click listener shared by screens; a is the kind and b the screen. 4 is the verification-code
 * screen (back, resend through the captcha, confirm cancels the account), 5 the interview's back
 * button.
 */
public final class ActivityHolder implements View.OnClickListener {
    public final int a;
    public final Object b;

    public ActivityHolder(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onClick(View view) {
        if (a == 5) {
            ((InterviewActivity) b).finish();
            return;
        }
        InputVerifyCodeActivity activity = (InputVerifyCodeActivity) b;
        if (view == activity.binding.ivBack) {
            activity.finish();
        } else if (view == activity.binding.tvResend) {
            // The captcha's answer comes back through DispatchListener.onInput, which asks for a
            // new code.
            WebViewFragment captcha = new WebViewFragment();
            captcha.listener = new DispatchListener(9, this);
            captcha.show(activity.getSupportFragmentManager(), "SMSVerificationDialog");
        } else if (view == activity.binding.tvConfirm) {
            ApiClient.getInstance().enqueue(CommonUtils2.getApi().cancelAccount(new VerifyCodeRequest(activity.verifyCode)),
                    new VerifyCodeCallback(activity, 2), activity.logTag);
        }
    }
}
