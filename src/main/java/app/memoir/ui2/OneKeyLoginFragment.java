/*
 * Fragment for one-key login that shows a prefilled phone number, the carrier, and an agreement
 * text with four links. onCreate reads the number, carrier code and protocol name from the
 * arguments. createBinding collects the required views, and setupViews fills them and routes the
 * login, other-login and check-icon clicks to a mode-1 FragmentClickListener. That listener
 * toggles agreed, which decides whether a login button press starts the request or shows the
 * agreement tip. onStop cancels ApiClient requests tagged with TAG.
 */
package app.memoir.ui2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.memoir.ui2.OneKeyLoginBinding;

import com.telvorix.mymemoir.R;

import androidx.viewbinding.ViewBinding;

import app.net.ApiClient;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;
import app.binding.AgreementBinding;



public class OneKeyLoginFragment extends BaseBindingFragment<OneKeyLoginBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set in onAttach only when the context implements LoginHost, and otherwise stays null; the
     * click listener checks for null before using it.
     */
    public LoginHost host;
    public String phoneNumber;
    public String telecomName;
    public String protocolName;
    public String protocolUrl;
    /**
     * Starts false for every instance, so the user must tick the check icon before the login
     * button does anything beyond showing the tip.
     */
    public boolean agreed = false;
    /**
     * Used as the ApiClient request tag, so onStop cancels exactly the requests registered under
     * this class's simple name.
     */
    public final String TAG = this.getClass().getSimpleName();
    public final com.google.android.material.datepicker.j_2 actionHelper =
            new com.google.android.material.datepicker.j_2(13, this);
    /**
     * Mode 1 selects the OneKeyLoginFragment branch of the shared listener.
     */
    public final FragmentClickListener clickListener = new FragmentClickListener(this, 1);

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_onekey_login, container, false);
        // missingId is set to each id just before its lookup, so the exception names the first
        // view not found. For example, if the agreement layout is found but the login button is
        // not, the message names 2131296678's resource.
        int missingId = 2131296416;
        View agreementView = DeviceUtils.findChildViewById(2131296416, view);
        if (agreementView != null) {
            AgreementBinding agreementLayout = AgreementBinding.bind(agreementView);
            missingId = 2131296678;
            TextView loginButton = (TextView) DeviceUtils.findChildViewById(2131296678, view);
            if (loginButton != null) {
                missingId = 2131296791;
                TextView otherLoginButton = (TextView) DeviceUtils.findChildViewById(2131296791, view);
                if (otherLoginButton != null) {
                    missingId = 2131296832;
                    TextView phoneNumberText = (TextView) DeviceUtils.findChildViewById(2131296832, view);
                    if (phoneNumberText != null) {
                        missingId = 2131296860;
                        ImageView agreementTip = (ImageView) DeviceUtils.findChildViewById(2131296860, view);
                        if (agreementTip != null) {
                            missingId = 2131297037;
                            TextView carrierText = (TextView) DeviceUtils.findChildViewById(2131297037, view);
                            if (carrierText != null) {
                                // The layout root must be a LinearLayout for this cast.
                                return new OneKeyLoginBinding((LinearLayout) view, agreementLayout, loginButton,
                                        otherLoginButton, phoneNumberText, agreementTip, carrierText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        binding.phoneNumberText.setText(phoneNumber);
        // equals is called on the literals, so a null telecomName is handled. The three known
        // carrier codes map to display names, and anything else, including null, maps to the
        // unknown-carrier label.
        binding.carrierText.setText(getString(R.string.secure_registration_hint, "CMCC".equals(telecomName) ? "中国移动" : "CUCC".equals(telecomName) ? "中国联通" : "CTCC".equals(telecomName) ? "中国电信" : "未知运营商"));
        binding.loginButton.setOnClickListener(clickListener);
        binding.otherLoginButton.setOnClickListener(clickListener);
        ((ImageView) binding.agreementLayout.checkIcon).setOnClickListener(clickListener);
        // The format string receives protocolName and three bracketed titles. Each title must then
        // be found by indexOf, because a -1 start would make setSpan throw.
        String content = getString(R.string.phone_login_hint, protocolName, "《隐私权政策》", "《用户协议》", "《保密协议》");
        SpannableString contentSpan = new SpannableString(content);
        // LinkSpan modes 0 to 3 are assigned as follows: protocol name, user agreement, privacy
        // policy, confidentiality agreement. Each span is attached to the matching title below.
        LinkSpan protocolSpan = new LinkSpan(this, 0);
        LinkSpan userAgreementSpan = new LinkSpan(this, 1);
        LinkSpan privacySpan = new LinkSpan(this, 2);
        LinkSpan confidentialSpan = new LinkSpan(this, 3);
        int protocolStart = content.indexOf(protocolName);
        int privacyStart = content.indexOf("《隐私权政策》");
        int userAgreementStart = content.indexOf("《用户协议》");
        int confidentialStart = content.indexOf("《保密协议》");
        contentSpan.setSpan(protocolSpan, protocolStart, protocolStart + protocolName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The lengths 7, 6 and 6 are the character counts of the bracketed titles, including both
        // brackets, so each span covers its whole title.
        contentSpan.setSpan(privacySpan, privacyStart, privacyStart + 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentSpan.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentSpan.setSpan(confidentialSpan, confidentialStart, confidentialStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) binding.agreementLayout.agreementText).setText(contentSpan);
        ((TextView) binding.agreementLayout.agreementText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.agreementLayout.agreementText).setHighlightColor(ContextCompat.getColor(getActivity(), R.color.colorTransparent));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them, all four strings stay null, and setupViews then
        // shows an empty number and the unknown-carrier label.
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("extra_phone_number");
            telecomName = getArguments().getString("extra_telecom_name");
            protocolName = getArguments().getString("extra_protocol_name");
            protocolUrl = getArguments().getString("extra_protocol_url");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // host is only assigned here, and it keeps any earlier value if the new context is not a
        // LoginHost.
        if (context instanceof LoginHost) {
            host = (LoginHost) context;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApiClient.getInstance().cancelRequests(TAG);
    }
}
