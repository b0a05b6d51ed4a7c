package androidx.fragment.app;

import app.binding.ChapterBinding;
import app.memoir.ui2.ReaderFragment;
import android.view.View;
import androidx.activity.OnBackPressedCallback;

/**
 * The app's back handler; kind picks the screen. 1 is the reader: back first closes the paragraph
 * menu, and otherwise leaves the screen as usual.
 */
public final class g0_2 extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public g0_2(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        ReaderFragment reader = (ReaderFragment) target;
        View menu = ((ChapterBinding) reader.binding).actionLayout;
        if (menu.getVisibility() == View.VISIBLE) {
            menu.setVisibility(View.GONE);
            return;
        }
        setEnabled(false);
        reader.requireActivity().onBackPressed();
    }
}
