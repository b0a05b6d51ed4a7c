/*
 * Reads four theme attributes and the display density once per Context, then tintWithAlpha blends
 * a base color by a strength derived from extraAlpha and keeps the base color's own alpha. The
 * fields are final, so a different theme needs a new TintResolver.
 */
package app.style;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.resources.MaterialAttributes;

import app.api.CommonUtils2;
import androidx.core.graphics.ColorUtils;

public final class TintResolver {
    /**
     * Equals round(255 × 0.02) = round(5.1) = 5, the alpha given to tintColor when it is
     * composited over the blend.
     */
    public static final int SCALE_FACTOR = (int) Math.round(255 * 0.02);
    public final int primaryAlpha;
    public final int tintColor;
    public final int accentColor;
    public final boolean autoTint;
    public final float density;

    public TintResolver(Context context) {
        autoTint = MaterialAttributes.resolveBoolean(context,
                2130968974,
                false
        );
        primaryAlpha = CommonUtils2.resolveAttrOrDefault(
                context,
                2130968973,
                0
        );
        tintColor = CommonUtils2.resolveAttrOrDefault(
                context,
                2130968972,
                0
        );
        accentColor = CommonUtils2.resolveAttrOrDefault(
                context,
                2130968848,
                0
        );
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Example: extraAlpha 8 at density 2 gives ln(1 + 4) ≈ 1.609, so strength = (4.5 × 1.609 + 2)
     * / 100 ≈ 0.092.
     */
    public final int tintWithAlpha(int baseColor, float extraAlpha) {
        // Overlay strength grows logarithmically with extraAlpha relative to the screen density, capped at 1.
        float strength = extraAlpha <= 0f || density <= 0f
                ? 0f
                : Math.min((4.5f * (float) Math.log1p(extraAlpha / density) + 2f) / 100f, 1f);
        // The base alpha is saved here and restored at the end, because the blend runs on a fully
        // opaque copy of the color.
        int alpha = Color.alpha(baseColor);
        int blended = CommonUtils2.blendColorAlpha(
                ColorUtils.setAlphaComponent(baseColor, 255),
                strength,
                primaryAlpha
        );
        // The overlay is skipped when strength is 0 (extraAlpha or density not positive) or when
        // tintColor resolved to 0.
        if (strength > 0f && tintColor != 0) {
            blended = ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(tintColor, SCALE_FACTOR),
                    blended
            );
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }
}
