/*
 * Moves a SideSheetBehavior to a requested state when performed. States 1 and 2 are refused with
 * an exception. With a live view in sheet.o, a DeferredAction applies the state; without one,
 * sheet.s takes it directly. perform returns true whenever it does not throw.
 */
package app.sidesheet;

import app.accessibility.ViewCommand;
import app.common.BundleHelper;
import app.tasks.DeferredAction;
import app.viewcompat.LayoutCompat;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateSetter implements ViewCommand {
  public final SideSheetBehavior sheet;
  public final int state;

  public SideSheetStateSetter(SideSheetBehavior behavior, int state) {
    this.sheet = behavior;
    this.state = state;
  }

  @Override
  public final boolean perform(View child) {
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(BundleHelper.concat(new StringBuilder("STATE_"),
          state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
    }
    Reference viewRef = sheet.o;
    // The reference may be null or cleared; either case falls through to sheet.s.
    if (viewRef != null && viewRef.get() != null) {
      View view = (View) sheet.o.get();
      DeferredAction action = new DeferredAction(state, 1, sheet);
      ViewParent parent = view.getParent();
      // Defer while a layout pass is pending on an already laid out view
      if (parent != null && parent.isLayoutRequested() && LayoutCompat.isLaidOut(view)) {
        // Posting moves the action to a later main-thread message. A view with no parent, no
        // pending layout or no completed layout runs it at once.
        view.post(action);
      } else {
        action.run();
      }
    } else {
      sheet.s(state);
    }
    return true;
  }
}
