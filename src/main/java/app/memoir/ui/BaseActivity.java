/*
 * Base for activities whose content comes from a view binding. onCreate hands intent extras to
 * onReadExtras before it calls createBinding, so subclasses can use the extras while they build
 * the binding. onCreate then pushes the activity onto ActivityStack's stack and records it in that
 * stack's map under its class name, and onDestroy removes both entries. The class also pins font
 * scale at 1.0, plays slide transitions on open and finish, and offers static launch helpers,
 * keyboard hiding, status-bar setup and loading-dialog dismissal.
 */
package app.memoir.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.dialog.MessageDialog2;
import app.core.ActivityStack;
import androidx.viewbinding.ViewBinding;
import app.window.WindowCompatHelper;
import com.telvorix.mymemoir.R;

import java.util.Map;
import java.util.Stack;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Passes no extras and an empty flag list, so the intent goes out with default flags.
     */
    public static void startActivity(Context context, Class cls) {
        startActivityWithFlags(context, cls, null);
    }

    /**
     * Each flag is added to the intent in turn, so passing none leaves the launch flags at their
     * defaults.
     */
    public static void startActivityWithFlags(Context context, Class<?> clz, Bundle data, int... flags) {
        Intent intent = new Intent(context, clz);
        if (null != data)
            intent.putExtras(data);
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * The result goes to whoever registered the launcher; the context is only used to build the
     * intent.
     */
    public static void startActivityForResult(Context context, Class<?> clz, Bundle data, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, clz);
        if (null != data)
            intent.putExtras(data);

        launcher.launch(intent);
    }

    /**
     * Null until onCreate calls createBinding.
     */
    public T binding;
    public MessageDialog2 loadingDialog;

    /**
     * Called once from onCreate, after onReadExtras and before setContentView.
     */
    public abstract T createBinding();

    @Override
    public final void attachBaseContext(Context base) {
        // 禁止字体跟随系统变化
        Configuration configuration = base.getResources().getConfiguration();
        // The scale is set before the context is created, so every resource lookup through this
        // activity resolves sp sizes unscaled.
        configuration.fontScale = 1.0f;
        base = base.createConfigurationContext(configuration);
        super.attachBaseContext(base);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish so that the closing transition replaces the default one.
        overridePendingTransition(R.anim.return_anim_enter_center_to_left, R.anim.return_anim_exit_center_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_enter_right_to_center, R.anim.anim_exit_center_to_left);
        // Display cutout modes only exist from API 28, so older devices skip the window change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            WindowCompatHelper.applyCutoutMode(lp);
            getWindow().setAttributes(lp);
        }
        // Activities launched without extras never reach onReadExtras.
        Bundle extras = getIntent().getExtras();
        if (null != extras)
            onReadExtras(extras);
        binding = createBinding();
        setContentView(binding.getRoot());

        // The map is keyed by class name. A second instance of the same class overwrites the first
        // entry, and destroying either instance removes that key.
        ActivityStack activityStack = ActivityStack.getInstance();
        ((Stack) activityStack.activities).push(this);
        ((Map) activityStack.activityMap).put(getClass().getName(), this);
    }

    public void onReadExtras(Bundle extras) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack activityStack = ActivityStack.getInstance();
        ((Stack) activityStack.activities).remove(this);
        ((Map) activityStack.activityMap).remove(getClass().getName());
    }

    /**
     * The reference is dropped only after a dismiss, so a dialog that exists but is not showing
     * stays referenced.
     */
    public final void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public final void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // With no focused view there is no window token to hide from, so nothing is done.
        if (manager.isActive() && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     *  True if the status bar text should be dark
     */
    public final void setStatusBarLight(boolean isLightStatusBar) {
        // The bar colour is always white; only the icon tint changes with the argument.
        int statusBarColor = ContextCompat.getColor(this, R.color.white);

        final Window window = getWindow();

        // layout behind the status bar, keeping the layout stable
        int newSystemUiFlags = window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The light flag asks for dark status-bar icons, which is what keeps them readable on the
        // white bar.
        if (isLightStatusBar) {
            newSystemUiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newSystemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        // Java binds & before |, so the expression below first clears the translucent flag and
        // then adds the draw-backgrounds flag.
        WindowManager.LayoutParams attrs = window.getAttributes();

        // clear FLAG_TRANSLUCENT_STATUS and let the window draw the system bar backgrounds
        int newFlag = attrs.flags & ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

        // The window is written only when the visibility flags, colour or window flags differ, so
        // repeated calls with the same argument leave it untouched.
        if (newSystemUiFlags != window.getDecorView().getSystemUiVisibility()
                || statusBarColor != window.getStatusBarColor()
                || newFlag != attrs.flags) {
            window.getDecorView().setSystemUiVisibility(newSystemUiFlags);
            attrs.flags = newFlag;
            window.setAttributes(attrs);
            window.setStatusBarColor(statusBarColor);
        }
    }

    /**
     * Async callbacks check this before touching views or showing toasts.
     */
    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

}
