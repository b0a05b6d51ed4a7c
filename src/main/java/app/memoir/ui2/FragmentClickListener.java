/*
 * A single click handler shared by the two login fragments, which dispatches on the clicked view's
 * id. Mode 0 casts the fragment to PhoneLoginFragment. The check icon toggles its agreed flag, and
 * the next button hides the keyboard and then either opens the SMS verification dialog or shows
 * the agreement tip. Any other mode casts to OneKeyLoginFragment. The check icon toggles
 * agreement, the other-login button asks the host for the verification-code screen, and the login
 * button shows the tip or starts a one-key login. The mode must match the fragment's class, or the
 * cast throws ClassCastException.
 */
package app.memoir.ui2;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.telvorix.mymemoir.activity.LoginActivity;

import app.dialog.WebViewFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseBindingFragment fragment;

    public FragmentClickListener(BaseBindingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 serves PhoneLoginFragment, any other mode OneKeyLoginFragment
        switch (mode) {
            case 0: {
                PhoneLoginFragment phoneFragment = (PhoneLoginFragment) fragment;
                int id = v.getId();
                // VISIBLE is the default, so the not-agreed path at the end shows the tip without
                // resetting this value.
                int visibility = View.VISIBLE;
                ImageView agreementTip;
                // The id that toggles the check icon's selection.
                if (id == 2131296881) {
                    // `^= true` flips agreed and yields the new value, so checked is the state
                    // after the click. For example, false becomes true and the icon is selected.
                    // Unchecking returns early and leaves the tip as it was.
                    boolean checked = phoneFragment.agreed ^= true;
                    ((ImageView) phoneFragment.binding.agreementLayout.checkIcon).setSelected(checked);
                    if (!phoneFragment.agreed) {
                        return;
                    }
                    agreementTip = phoneFragment.binding.agreementTip;
                    visibility = View.INVISIBLE;
                } else {
                    // Only the next button (2131297113, as looked up in
                    // PhoneLoginFragment.createBinding) is handled past this point; other ids are
                    // ignored.
                    if (id != 2131297113) {
                        return;
                    }
                    Activity activity;
                    // If getActivity throws, activity becomes null and the keyboard step is
                    // skipped rather than aborting the click.
                    try {
                        activity = phoneFragment.getActivity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity = null;
                    }
                    // Hide the soft keyboard before continuing
                    if (activity != null) {
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
                            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. getCurrentFocus is
                            // checked first because a window token is needed.
                            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
                        }
                    }
                    if (phoneFragment.agreed) {
                        // The typed number is stored before the dialog opens, because
                        // VerifyCallback.onInput reads fragment.phoneNumber when the dialog
                        // reports input.
                        phoneFragment.phoneNumber = phoneFragment.binding.phoneInput.getText().toString();
                        WebViewFragment dialog = new WebViewFragment();
                        dialog.listener = new VerifyCallback(phoneFragment);
                        dialog.show(phoneFragment.getParentFragmentManager(), "SMSVerificationDialog");
                        return;
                    }
                    agreementTip = phoneFragment.binding.agreementTip;
                }
                agreementTip.setVisibility(visibility);
                return;
            }
            default: {
                OneKeyLoginFragment oneKeyFragment = (OneKeyLoginFragment) fragment;
                int id = v.getId();
                // Unlike mode 0, unchecking only clears the icon selection; the tip is hidden only
                // when agreement becomes true.
                if (id == 2131296881) {
                    boolean checked = oneKeyFragment.agreed ^= true;
                    ((ImageView) oneKeyFragment.binding.agreementLayout.checkIcon).setSelected(checked);
                    if (oneKeyFragment.agreed) {
                        oneKeyFragment.binding.agreementTip.setVisibility(View.INVISIBLE);
                    }
                } else if (id == 2131296791) {
                    LoginHost host = oneKeyFragment.host;
                    if (host != null) {
                        ((LoginActivity) host).showVerificationCodeFragment();
                    }
                } else if (id == 2131296678) {
                    if (!oneKeyFragment.agreed) {
                        oneKeyFragment.binding.agreementTip.setVisibility(View.VISIBLE);
                    } else {
                        // Register the login listener and start the one-key login request
                        o2.a_2.d();
                        LoginCallback listener = new LoginCallback(oneKeyFragment);
                        r2.b_2 loginManager = r2.b_2.a();
                        try {
                            // The listener is registered and the request started only when this
                            // check passes. Any exception is printed and swallowed, so a failed
                            // start leaves the screen unchanged.
                            if (u2.a_2.i(loginManager.a)) {
                                loginManager.e.add(listener);
                                t2.l_2.a()
                                        .b(System.currentTimeMillis(), SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
        }
    }
}
