/*
 * Fragment for entering a phone number before an SMS code is requested. setupViews attaches a text
 * watcher to the input and routes the check icon and the next button to a mode-0
 * FragmentClickListener. It starts the next button disabled and dimmed, and turns the two
 * agreement titles into AgreementSpan links. That listener sets agreed and phoneNumber and opens
 * the verification dialog, whose input goes to a VerifyCallback. onAttach stores an
 * OnResultListener host and registers an activity result launcher that reports through
 * VerifyCallback.
 */
package app.memoir.ui2;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.a3;


import app.memoir.ui2.PhoneLoginBinding;

import com.telvorix.mymemoir.R;

import androidx.viewbinding.ViewBinding;

import app.net.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;
import app.binding.AgreementBinding;



public class PhoneLoginFragment extends BaseBindingFragment<PhoneLoginBinding> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Filled from the input only when the next button is pressed after agreeing, and then read by
     * VerifyCallback.onInput.
     */
    public String phoneNumber;
    /**
     * Registered in onAttach, which runs before the fragment is created, as
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Null unless the attached context implements OnResultListener; VerifyCallback skips reporting
     * in that case.
     */
    public OnResultListener resultListener;
    public final String TAG = this.getClass().getSimpleName();
    public boolean agreed = false;
    public final a3 textWatcher = new a3(6, this);
    /**
     * Mode 0 selects the PhoneLoginFragment branch of the shared listener.
     */
    public final FragmentClickListener clickListener = new FragmentClickListener(this, 0);

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_phone_login, container, false);
        // As in OneKeyLoginFragment, missingId tracks the id being looked up, so the exception
        // names the first view not found.
        int missingId = 2131296416;
        View agreementView = DeviceUtils.findChildViewById(2131296416, view);
        if (agreementView != null) {
            AgreementBinding agreementLayout = AgreementBinding.bind(agreementView);
            missingId = 2131296831;
            EditText phoneInput = (EditText) DeviceUtils.findChildViewById(2131296831, view);
            if (phoneInput != null) {
                missingId = 2131296860;
                ImageView agreementTip = (ImageView) DeviceUtils.findChildViewById(2131296860, view);
                if (agreementTip != null) {
                    missingId = 2131297113;
                    TextView nextButton = (TextView) DeviceUtils.findChildViewById(2131297113, view);
                    if (nextButton != null) {
                        return new PhoneLoginBinding((LinearLayout) view, agreementLayout, phoneInput, agreementTip, nextButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        binding.phoneInput.addTextChangedListener(textWatcher);
        ((ImageView) binding.agreementLayout.checkIcon).setOnClickListener(clickListener);
        binding.nextButton.setOnClickListener(clickListener);
        // The next button starts disabled at 40% alpha.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setAlpha(0.4f);
        String content = requireContext().getResources().getString(R.string.text_agree_to_agreement);
        SpannableString contentSpan = new SpannableString(content);
        AgreementSpan eulaSpan = new AgreementSpan(this, 0);
        AgreementSpan privacySpan = new AgreementSpan(this, 1);
        // The first span covers the six characters of "《使用协议》". The second runs from "《隐私政策》" to
        // the end of the string, so any text after that title is clickable too. Both titles must
        // occur, or indexOf returns -1 and setSpan throws.
        contentSpan.setSpan(eulaSpan, content.indexOf("《使用协议》"), content.indexOf("《使用协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentSpan.setSpan(privacySpan, content.indexOf("《隐私政策》"), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) binding.agreementLayout.agreementText).setText(contentSpan);
        ((TextView) binding.agreementLayout.agreementText).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) binding.agreementLayout.agreementText).setHighlightColor(ContextCompat.getColor(getActivity(), R.color.colorTransparent));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnResultListener) {
            resultListener = (OnResultListener) context;
        }
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Each attach registers a fresh launcher, and its results reach the listener through
        // VerifyCallback.onActivityResult.
        activityLauncher = registerForActivityResult(contract, new VerifyCallback(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the requests tagged with TAG, including the verification-code request that
        // VerifyCallback sends under this tag.
        ApiClient.getInstance().cancelRequests(TAG);
    }
}
