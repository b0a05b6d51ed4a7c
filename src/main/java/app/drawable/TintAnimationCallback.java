/*
 * Keeps an animated drawable's tint in step with its animation. At start it resolves one color
 * from the holder's tint list for the state in resource.s, falling back to the list's default
 * color, and hands it to b_2.g. At end it hands the whole list to b_2.h.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import e3.a_2;
import e3.c_2;

import w.b_2;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final a_2 holder;

    public TintAnimationCallback(a_2 resourceHolder) {
        holder = resourceHolder;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        c_2 resource = holder.b;
        ColorStateList tintList = resource.o;
        // With no tint list set, both callbacks leave the drawable untouched.
        if (tintList != null) {
            int color = tintList.getColorForState( resource.s  , tintList.getDefaultColor());
            b_2.g(drawable, color);
        }
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        ColorStateList tintList = holder.b.o;
        if (tintList != null) {
            b_2.h(drawable, tintList);
        }
    }
}
