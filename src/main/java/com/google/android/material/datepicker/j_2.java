package com.google.android.material.datepicker;

import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.ToastManager;

import app.binding.ActivityAttachBinding;
import app.login.ConfirmListener;
import app.memoir.ui2.OneKeyLoginFragment;
import app.net.ResultCallback;
import android.app.Activity;

/**
 * One listener for several screens; a is the kind and b the screen or dialog it works for, which
 * other classes read back. As a login result: 5 agency login, 7 SMS-code login, 13 one-key login.
 * n(value): 8 updates the add-on total. 6, 9, 11 and 12 only carry their target.
 */
public final class j_2 implements ResultCallback, app.crop.CropCallback {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onSuccess(Object bodyData) {
        switch (a) {
            case 5: {
                AgencyLoginActivity activity = (AgencyLoginActivity) b;
                ConfirmListener listener = AgencyLoginActivity.loginCallback;
                AgencyLoginActivity.loginCallback = null;
                if (listener != null) {
                    listener.onConfirm(true);
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 7: {
                InputVerifyCodeActivity activity = (InputVerifyCodeActivity) b;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 13: {
                OneKeyLoginFragment fragment = (OneKeyLoginFragment) b;
                if (fragment.host != null) {
                    fragment.host.onResult(true);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(CustomException e) {
        switch (a) {
            case 5:
            case 7:
                ToastManager.showToast((Activity) b, e.getMessage());
                return;
            case 13: {
                OneKeyLoginFragment fragment = (OneKeyLoginFragment) b;
                if (fragment.getActivity() != null) {
                    ToastManager.showToast(fragment.getActivity(), e.getMessage());
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 6: a failed save of the cropped picture leaves the screen as it is. */
    @Override
    public void onError() {
    }

    /**
     * Kind 8: value is the add-ons' total in cents, shown with the package price.
     */
    public void n(Object value) {
        if (a == 8) {
            ListAttachActivity activity = (ListAttachActivity) b;
            int cents = activity.memoirsPackage.getPriceCent() + (Integer) value;
            ((ActivityAttachBinding) activity.binding).priceText.setText(
                    activity.getString(2131755337, AppTextUtil.formatPrice(cents / 100f)));
        }
    }
}
