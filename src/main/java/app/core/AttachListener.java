/*
 * Connects a view's window attach and detach events to one of three owners, chosen by kind. Kinds
 * 0 and 1 hold a popup whose global layout listener must come off its tree observer when the view
 * detaches. Any other kind holds an AccessibleLayout whose touch exploration listener is added to
 * its accessibility manager on attach and removed on detach. The owner is stored as Object and
 * cast in each case, so kind and target must match or the cast throws.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import app.ui.accessibility.AccessibilityCompat;
import app.ui.accessibility.TouchExplorationListener;
import app.ui.click.AccessibleLayout;
import app.ui.view.AttachCompat;
import app.ui.view.ViewCompatState;

import java.util.WeakHashMap;

public final class AttachListener implements View.OnAttachStateChangeListener {
    /**
     * Chooses the branch in both callbacks: 0 means CascadingPopup, 1 means SinglePopup, and any
     * other value means AccessibleLayout.
     */
    public final int kind;
    public final Object target;

    public AttachListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The popup kinds have nothing to do on attach, because all their cleanup happens on
        // detach.
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                AccessibleLayout layout = (AccessibleLayout) this.target;
                int i = layout.mode;
                TouchExplorationListener listener = layout.touchListener;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        WeakHashMap weakHashMap = ViewCompatState.viewMap;
                        // The listener is registered only when AttachCompat reports the layout as
                        // attached; a null listener or manager skips registration entirely.
                        if (AttachCompat.isAttached(layout)) {
                            AccessibilityCompat.addTouchListener(accessibilityManager, listener);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                ViewTreeObserver viewTreeObserver = cascadingPopup.treeObserver;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so the view's
                    // current observer is stored first and the removal goes through that one.
                    if (!viewTreeObserver.isAlive()) {
                        cascadingPopup.treeObserver = view.getViewTreeObserver();
                    }
                    cascadingPopup.treeObserver.removeGlobalOnLayoutListener(cascadingPopup.layoutListener);
                }
                // Removing this listener here means it runs once per popup, and the view stops
                // holding a reference to the popup afterwards.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 1:
                SinglePopup singlePopup = (SinglePopup) this.target;
                ViewTreeObserver viewTreeObserver2 = singlePopup.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        singlePopup.treeObserver = view.getViewTreeObserver();
                    }
                    singlePopup.treeObserver.removeGlobalOnLayoutListener(singlePopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                AccessibleLayout layout = (AccessibleLayout) this.target;
                int i = layout.mode;
                TouchExplorationListener listener = layout.touchListener;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = layout.accessibilityManager;
                    if (accessibilityManager != null) {
                        // This undoes the attach branch, so the manager no longer holds the
                        // listener after the layout leaves the window; unlike attach, it does not
                        // check the attached state.
                        AccessibilityCompat.removeTouchListener(accessibilityManager, listener);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
