/*
 * Stores the code screen's views in final fields set once by the constructor; getRoot returns the
 * ConstraintLayout root. The code is entered across four LastInputEditText boxes, etCode1 to
 * etCode4. The four TextView fields cover phone, countdown, resend and confirm.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.LastInputEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the verification code screen: the four one-digit boxes, the phone the code went to, the
 * countdown, resend and confirm.
 */
public final class VerifyCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivBack;
    public final TextView tvConfirm;
    public final TextView tvCountdown;
    public final TextView tvPhone;
    public final TextView tvResend;
    public final LastInputEditText etCode1;
    public final LastInputEditText etCode2;
    public final LastInputEditText etCode3;
    public final LastInputEditText etCode4;

    /**
     * Four TextView and four LastInputEditText parameters come in runs of one type, so a swapped
     * pair still compiles. etCode1 to etCode4 must stay in box order.
     */
    public VerifyCodeBinding(ConstraintLayout rootView, ImageView ivBack, TextView tvConfirm, TextView tvCountdown, TextView tvPhone, TextView tvResend, LastInputEditText etCode1, LastInputEditText etCode2, LastInputEditText etCode3, LastInputEditText etCode4) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.tvCountdown = tvCountdown;
        this.tvPhone = tvPhone;
        this.tvResend = tvResend;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
