/*
 * Creates a title-less, light-themed dialog that spans the screen width, sits at the top of the
 * window and shows the given string in its content_text view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;

public final class MessageDialog2 extends Dialog {
    public MessageDialog2(Context context, String str) {
        super(context, R.style.App_DialogThemeLight);
        Window window = getWindow();
        // The platform requires requestFeature to be called before content is added, so this must
        // stay ahead of setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View decorView = window.getDecorView();
        // Uses 24 dp on each side, 60 dp on top and no bottom padding. Combined with the
        // MATCH_PARENT width, this keeps the dialog inset from the screen edges.
        decorView.setPadding(CommonUtils.dip2px(24),
                CommonUtils.dip2px(60),
                CommonUtils.dip2px(24),
                0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.TOP;
        window.setAttributes(attributes);
        setContentView(R.layout.dlg_alert_interview_usable);
        TextView textView = findViewById(R.id.content_text);
        textView.setText(str);
    }
}
