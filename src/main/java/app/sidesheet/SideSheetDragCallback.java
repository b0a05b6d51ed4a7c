/*
 * Drag callback for a SideSheetBehavior. Only the view held by sheet.o can be captured, horizontal
 * movement is clamped by sheet.a.h() and sheet.m, and the top stays fixed. On release it picks
 * state 3 or 5 and passes it to sheet.t. While the child moves, the right margin of the view in
 * sheet.p follows the child's left edge.
 */
package app.sidesheet;

import app.common.BundleHelper;
import app.mathutil.MathUtils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.Iterator;
import java.util.Set;

import app.api.ApiServiceProvider;

public final class SideSheetDragCallback extends ApiServiceProvider {
  public final SideSheetBehavior sheet;

  public SideSheetDragCallback(SideSheetBehavior behavior) {
    super();
    sheet = behavior;
  }

  @Override
  public final void onViewPositionChanged(View child, int left, int top) {
    View view = sheet.p != null ? (View) sheet.p.get() : null;
    ViewGroup.MarginLayoutParams marginLayoutParams =
        view != null ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : null;
    if (marginLayoutParams != null) {
      j_2 delegate = sheet.a;
      int childLeft = child.getLeft();
      child.getRight();
      int dragRange = ((SideSheetBehavior) delegate.b).m;
      // Example: dragRange 300 and left 120 give rightMargin 180. Past dragRange the old margin is
      // reapplied unchanged.
      if (childLeft <= dragRange) {
        marginLayoutParams.rightMargin = dragRange - childLeft;
      }
      view.setLayoutParams(marginLayoutParams);
    }
    Set callbacks = sheet.t;
    if (!callbacks.isEmpty()) {
      j_2 delegate = sheet.a;
      delegate.i();
      delegate.h();
      Iterator iterator = callbacks.iterator();
      if (iterator.hasNext()) {
        BundleHelper.checkElement(iterator.next());
        throw null;
      }
    }
  }

  @Override
  public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
    j_2 delegate = sheet.a;
    int i;
    // Any leftward velocity settles at 3, whatever the position.
    if (xVelocity < 0.0F) {
      i = 3;
    } else {
      float right = releasedChild.getRight();
      // When the absolute value of k_2 * xVelocity + right exceeds 0.5, choosing 5 needs either a
      // mostly horizontal release with yVelocity above 500 or a left edge past (i() - h()) / 2.
      // For example, i() 400, h() 0 and left 250 give 5.
      if (Math.abs(((SideSheetBehavior) delegate.b).k_2 * xVelocity + right) > 0.5F) {
        boolean swipedFast = Math.abs(xVelocity) > Math.abs(yVelocity) && yVelocity > 500;
        if (!swipedFast && !(releasedChild.getLeft() > (delegate.i() - delegate.h()) / 2)) {
          i = 3;
        } else {
          i = 5;
        }
      } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
        int childLeft = releasedChild.getLeft();
        // Whichever of h() and i() is nearer the left edge wins: left 100, h() 0 and i() 400 give
        // 3.
        if (Math.abs(childLeft - delegate.h()) < Math.abs(childLeft - delegate.i())) {
          i = 3;
        } else {
          i = 5;
        }
      } else {
        i = 5;
      }
    }
    sheet.t(i, releasedChild, true);
  }

  @Override
  public final boolean tryCaptureView(int state, View child) {
    if (sheet.h == 1) {
      return false;
    }
    return sheet.o != null && sheet.o.get() == child;
  }

  @Override
  public final int clampViewPositionHorizontal(View child, int left) {
    return MathUtils.clamp(left, sheet.a.h(), sheet.m);
  }

  @Override
  public final int clampViewPositionVertical(View child, int top) {
    // Returning the current top keeps the child from moving vertically.
    return child.getTop();
  }

  @Override
  public final int getViewHorizontalDragRange(View child) {
    return sheet.m;
  }

  @Override
  public final void onViewDragStateChanged(int state) {
    // Only drag state 1 is forwarded, and only when sheet.g is set.
    if (state == 1 && sheet.g) {
      sheet.s(1);
    }
  }
}
