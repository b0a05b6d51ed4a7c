/*
 * Wraps another ConstantState. Theme and configuration queries go straight to the wrapped state.
 * Each newDrawable variant follows the same three steps: build a d_2 with null, store a fresh
 * drawable from the wrapped state in its field a, and register d_2's f as that drawable's
 * callback. The variants differ only in whether resources and a theme are passed on to the wrapped
 * state.
 */
package app.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.drawable.d_2;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState wrappedState;

    public WrappedConstantState(Drawable.ConstantState state) {
        wrappedState = state;
    }

    @Override
    public boolean canApplyTheme() {
        return wrappedState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return wrappedState.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        d_2 wrappedDrawable = new d_2(null);
        wrappedDrawable.a = wrappedState.newDrawable();
        // Only the newly created inner drawable gets f as its callback, so each d_2 returned has
        // its own inner drawable.
        wrappedDrawable.a.setCallback(wrappedDrawable.f);

        return wrappedDrawable;
    }

    @Override
    public Drawable newDrawable(Resources res) {
        d_2 wrappedDrawable = new d_2(null);
        wrappedDrawable.a = wrappedState.newDrawable(res);
        wrappedDrawable.a.setCallback(wrappedDrawable.f);

        return wrappedDrawable;
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        d_2 wrappedDrawable = new d_2(null);
        wrappedDrawable.a = wrappedState.newDrawable(res, theme);
        wrappedDrawable.a.setCallback(wrappedDrawable.f);

        return wrappedDrawable;
    }
}
