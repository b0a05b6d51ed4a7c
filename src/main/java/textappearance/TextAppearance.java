/*
 * Reads text appearance attributes (size, color, style, typeface index, font family, shadow,
 * letter spacing) into fields and applies them to a TextPaint. loadFont resolves the font resource
 * synchronously and falls back to applyFontFamily, which tries a named family and then a typeface
 * index. loadFontAsync requests the resource asynchronously and reports through a c5_2 callback's
 * L or K. fontResolved is the shared state: once true, loadFont returns the cached typeface and
 * loadFontAsync calls L at once. updateDrawState and updatePaintFont first apply a fallback font,
 * which PaintFontCallback replaces when the resource font arrives.
 */
package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.xiaomi.push.c5_2;

import fonts.FontResources;

import styles.Styleables;

import typefaces.TypefaceAdjuster;

import util.FontLoadCallback;

public final class TextAppearance {
    public final float letterSpacing;
    public final String fontFamilyName;
    public final boolean hasLetterSpacing;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontResourceId;
    public ColorStateList textColor;
    /**
     * Read with getDimension, so it is in pixels; it defaults to 0 when absent.
     */
    public float textSize;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public Typeface typeface;

    /**
     * Set once a load attempt finishes, by loadFont, by loadFontAsync, or by FontRequestCallback
     * on success or failure.
     */
    public boolean fontResolved = false;

    public TextAppearance(Context context, int id) {
        // Indexes into Styleables.TEXT_APPEARANCE. The array is recycled before the second lookup
        // reuses the variable.
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
        this.textSize = a.getDimension(0, 0.0F);
        this.textColor = com.bumptech.glide.b_2.k(context, a, 3);
        com.bumptech.glide.b_2.k(context, a, 4);
        com.bumptech.glide.b_2.k(context, a, 5);
        this.textStyle = a.getInt(2, 0);
        this.typefaceIndex = a.getInt(1, 1);
        int fontFamilyIndex;
        // Index 12 wins when present, otherwise 10. Both the resource id and the family name come
        // from the same index.
        if (a.hasValue(12)) {
            fontFamilyIndex = 12;
        } else {
            fontFamilyIndex = 10;
        }
        this.fontResourceId = a.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = a.getString(fontFamilyIndex);
        a.getBoolean(14, false);
        this.shadowColor = com.bumptech.glide.b_2.k(context, a, 6);
        this.shadowDx = a.getFloat(7, 0.0F);
        this.shadowDy = a.getFloat(8, 0.0F);
        this.shadowRadius = a.getFloat(9, 0.0F);
        a.recycle();
        // hasValue tells an absent attribute apart from an explicit 0, which matters in
        // applyToPaint.
        a = context.obtainStyledAttributes(id, Styleables.LETTER_SPACING);
        this.hasLetterSpacing = a.hasValue(0);
        this.letterSpacing = a.getFloat(0, 0.0F);
        a.recycle();
    }

    public final void applyFontFamily() {
        // A named family is tried only when no typeface exists yet, so a font loaded from the
        // resource is never replaced.
        if (this.typeface == null && fontFamilyName != null) {
            this.typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (this.typeface == null) {
            // Try to find a matching typeface from the typefaceIndex and style
            switch (typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            this.typeface = Typeface.create(this.typeface, textStyle);
        }
    }

    public final Typeface loadFont(Context context) {
        if (fontResolved) {
            return typeface;
        }
        // In a restricted context the resource load is skipped and only the family fallback is
        // used.
        if (!context.isRestricted()) {
            try {
                typeface = FontResources.getFont(context, fontResourceId);
                if (typeface != null) {
                    // Re-creates the loaded font with textStyle so bold or italic applies.
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                // Ignored; the font family is applied below.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }
        // Fills typeface only if it is still null after the resource attempt.
        applyFontFamily();
        // Set even when the resource failed, so later calls don't retry.
        fontResolved = true;
        return typeface;
    }

    public final void loadFontAsync(Context context, c5_2 callback) {
        // If the resource can be had now, the font is loaded fully; otherwise the fallback is put
        // in typeface so callers have something to draw with.
        if (isFontAvailableSync(context)) {
            loadFont(context);
        } else {
            applyFontFamily();
        }
        // With no font resource there is nothing to wait for, so L receives the fallback with
        // true.
        if (fontResourceId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.L(typeface, true);
            return;
        }

        try {
            // In a restricted context the request callback is made to fail with reason -4 instead
            // of loading.
            FontLoadCallback fontCallback = new FontRequestCallback(this, callback);
            if (context.isRestricted()) {
                fontCallback.failAsync(-4);
            } else {
                // Loads with NORMAL style; FontRequestCallback.onLoaded then applies textStyle.
                FontResources.loadFont(
                        context,
                        fontResourceId,
                        new TypedValue(),
                        Typeface.NORMAL,
                        fontCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource reports reason 1 and any other error reports -3. Both mark the
            // font resolved so no later call retries.
            fontResolved = true;
            callback.K(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            callback.K(-3);
        }
    }

    public final boolean isFontAvailableSync(Context context) {
        if (fontResourceId != 0 && !context.isRestricted()) {
            // Returns true only when this call yields a non-null typeface. With no resource or a
            // restricted context it returns false without trying.
            return FontResources.loadFont(
                    context,
                    fontResourceId,
                    new TypedValue(),
                    Typeface.NORMAL,
                    null,
                    false,
                    true)
                    != null;
        }
        return false;
    }

    public final void updateDrawState(
            Context context, TextPaint drawState, c5_2 callback) {
        updatePaintFont(context, drawState, callback);

        // Picks the color for the paint's current drawable state, using the default color when no
        // state matches, and black when no color attribute exists.
        if (textColor != null) {
            drawState.setColor(
                    textColor.getColorForState(
                            drawState.drawableState, textColor.getDefaultColor()));
        } else {
            drawState.setColor(Color.BLACK);
        }

        final int shadowColor;
        if (this.shadowColor != null) {
            shadowColor =
                    this.shadowColor.getColorForState(
                            drawState.drawableState, this.shadowColor.getDefaultColor());
        } else {
            // A transparent shadow color makes the shadow layer invisible when no shadow color is
            // set.
            shadowColor = Color.TRANSPARENT;
        }
        drawState.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }

    public final void updatePaintFont(
            Context context, TextPaint paint, c5_2 callback) {
        if (isFontAvailableSync(context)) {
            // On this path the callback is never invoked.
            applyToPaint(context, paint, loadFont(context));
            return;
        }

        applyFontFamily();
        // The fallback is applied at once so text can draw while the resource loads;
        // PaintFontCallback reapplies the real font when it arrives.
        applyToPaint(context, paint, typeface);
        loadFontAsync(context, new PaintFontCallback(this, context, paint, callback));
    }

    public final void applyToPaint(Context context, TextPaint paint, Typeface font) {
        Typeface boundTypeface =
                TypefaceAdjuster.adjust(context.getResources().getConfiguration(), font);
        if (boundTypeface != null) {
            font = boundTypeface;
        }
        paint.setTypeface(font);
        // Style bits requested but missing from the font are faked. For example, textStyle 3 (bold
        // italic) with a bold font gives 2, so there is no fake bold and the text is skewed by
        // -0.25.
        int fakeStyle = textStyle & ~font.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        // Letter spacing is set only when the attribute exists, so the paint keeps its own spacing
        // otherwise.
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }
}
