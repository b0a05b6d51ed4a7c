/*
 * Collects static helpers: a lazily built Retrofit proxy for AuthApi, Material shape treatments
 * and theme-attribute colour lookups, sRGB-to-XYZ colour maths, MD5 hashing of the app's signing
 * certificate, a status-code label table, and storage of the application locale list in a private
 * XML file. The cached api proxy is the only field any method here writes. saveAppLocales and
 * readAppLocales work as a pair on one file name. The writer deletes the file for an empty list,
 * and the reader deletes it when it finds no non-empty value.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;

import app.net.ApiClient;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import kotlin.jvm.functions.Function1;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;
import androidx.core.content.ContextCompat;

/**
 * Declared abstract and holds only static members, so it is used without creating instances.
 */
public abstract class CommonUtils2 {
    /**
     * Cached proxy filled by getApi; volatile so that the double-checked locking there hands a
     * fully built object to other threads.
     */
    public static volatile AuthApi api;

    public static final float[][] cat02Matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };
    public static final float[][] inverseCat02Matrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };
    /**
     * Rows turn linear sRGB into X, Y and Z; the middle row holds the same luminance weights that
     * isColorLight applies inline.
     */
    public static final float[][] srgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };
    /**
     * Reference white given as X, Y, Z scaled so that Y is 100, the same 0..100 scale that
     * isColorLight and linearizeChannel use.
     */
    public static final float[] whitePointD65 = new float[]{95.047f, 100.0f, 108.883f};

    /**
     * Maps 0 to rounded corners and 1 to cut corners; every other value, including negatives,
     * falls back to rounded.
     */
    public static CornerTreatment createStrategy(int n) {
        switch (n) {
            case 0: {
                return new RoundedCornerTreatment();
            }
            case 1: {
                return new CutCornerTreatment();
            }
        }
        return new RoundedCornerTreatment();
    }

    public static EdgeTreatment createDefaultStrategy() {
        return new EdgeTreatment();
    }

    /**
     * Appends one element, choosing its text in this order: the transform's result when a
     * transform is given (it must be a CharSequence, even for null input), the literal null for a
     * null object, the CharSequence itself, a Character as a single char, and otherwise
     * toString().
     */
    public static final void appendTransformed(StringBuilder stringBuilder, Object object, Function1 transform) throws IOException {
        CharSequence charSequence;
        if (transform != null) {
            charSequence = (CharSequence) transform.invoke(object);
        } else if (object == null) {
            charSequence = "null";
        } else if (!(object instanceof CharSequence)) {
            if (object instanceof Character) {
                stringBuilder.append(((Character) object).charValue());
                return;
            }
            charSequence = object.toString();
        } else {
            charSequence = (CharSequence) object;
        }
        stringBuilder.append(charSequence);
    }

    /**
     * Returns the MD5 digest as lowercase hex, two characters per byte, so 32 characters in all.
     * On any exception the stack trace is printed and the text built so far, normally empty, is
     * returned.
     */
    public static String md5Hex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(bytes);
            byte[] digest = messageDigest.digest();
            int length = digest.length;
            int index = 0;
            while (index < length) {
                byte b = digest[index];
                // Masking with 255 maps a negative byte into 0..255, so -1 becomes ff rather than
                // ffffffff; values below 16 give one digit and get a leading zero, so 10 becomes
                // 0a.
                String string = Integer.toHexString(255 & b);
                if (string.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(255 & b));
                ++index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

    public static volatile boolean initialized;

    /**
     * Creates the proxy on first use; the second null check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static AuthApi getApi() {
        if (api == null) {
            synchronized (CommonUtils2.class) {
                if (api == null) {
                    api = ApiClient.getInstance().plainRetrofit.create(AuthApi.class);
                }
            }
        }
        return api;
    }

    /**
     * Maps a status code to a fixed display label. Null gets its own label, 1 and 2 share one
     * label, and 3 to 8 each have their own. Any other value gets a fallback label. Objects.equals
     * compares values, so any Integer instance holding the number matches.
     */
    public static String getStatusLabel(Integer status) {
        if (status == null) {
            return "全部";
        } else if (Objects.equals(1, status) || Objects.equals(2, status)) {
            return "采访";
        } else if (Objects.equals(3, status)) {
            return "编写大纲";
        } else if (Objects.equals(4, status)) {
            return "编写初稿";
        } else if (Objects.equals(5, status)) {
            return "扩写润色";
        } else if (Objects.equals(6, status)) {
            return "初稿编辑";
        } else if (Objects.equals(7, status)) {
            return "排版";
        } else if (Objects.equals(8, status)) {
            return "已完成";
        } else {
            return "未定义";
        }
    }

    /**
     * Decides lightness by converting to CIE XYZ and testing whether luminance Y is above 50 out
     * of 100. Alpha is ignored, except that fully transparent 0 returns false at once. White gives
     * Y = 100 and is light; grey 128 linearises to about 0.216, so Y is about 21.6 and it counts
     * as dark.
     */
    public static boolean isColorLight(int color) {
        if (color == Color.TRANSPARENT) {
            return false;
        }
        ThreadLocal<double[]> tls = new ThreadLocal<>();
        double[] result = tls.get();
        if(result == null) { result = new double[3]; tls.set(result); }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (result.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double d = (double) red / 255.0;
        // Undoes the sRGB transfer curve: values below the cut are linear with slope 1/12.92, and
        // the rest follow the 2.4 power segment.
        d = d < 0.04045 ? (d /= 12.92) : Math.pow((d + 0.055) / 1.055, 2.4);
        double d2 = (double) green / 255.0;
        d2 = d2 < 0.04045 ? (d2 /= 12.92) : Math.pow((d2 + 0.055) / 1.055, 2.4);
        double d3 = (double) blue / 255.0;
        d3 = d3 < 0.04045 ? (d3 /= 12.92) : Math.pow((d3 + 0.055) / 1.055, 2.4);
        result[0] = (d * 0.4124 + d2 * 0.3576 + d3 * 0.1805) * 100.0;
        result[1] = (d * 0.2126 + d2 * 0.7152 + d3 * 0.0722) * 100.0;
        result[2] = (d * 0.0193 + d2 * 0.1192 + d3 * 0.9505) * 100.0;
        if (result[1] / 100.0 > 0.5) {
            return true;
        }
        return false;
    }

    /**
     * Returns the package name reported by PackageManager, or the text -1 when context is null or
     * the lookup throws.
     */
    public static String getAppPackageName(Context context) {
        try {
            if (context != null) {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                return pi.packageName;
            } else {
                return "-1";
            }
        } catch (Exception e) {
            return "-1";
        }
    }

    /**
     * Hashes only the first signing certificate and uppercases the hex. Returns the text -1 when
     * context is null, no signatures are present or the lookup throws.
     */
    public static String getSignatureMd5(Context context) {
        if (context != null) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES);
                Signature[] ss = pi.signatures;
                if (ss!= null && ss.length > 0) {
                    Signature s = ss[0];
                    return md5Hex(s.toByteArray()).toUpperCase();
                }
            } catch (Exception e){
            }
        }
        return "-1";
    }

    /**
     * When the attribute points at a colour resource, the colour is loaded from that resource;
     * otherwise the attribute's raw data is returned as the colour value.
     */
    public static int resolveColorAttr(int attributeResId, View view) {
        Context context = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue value = MaterialAttributes.resolve(context, attributeResId);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /**
     * Works like resolveColorAttr, but returns defaultColor when resolve yields null, meaning the
     * attribute is not set in the theme.
     */
    public static int resolveAttrOrDefault(Context context, int attributeResId, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attributeResId);
        if (value != null) {
            int attributeResId2;
            if ((attributeResId2 = value.resourceId) != 0) {
                return ContextCompat.getColor(context, attributeResId2);
            }
            return value.data;
        } else {
            return defaultColor;
        }
    }

    /**
     * Linearises one 0..255 sRGB channel and scales it to 0..100. Example: 255 gives 1.0, and
     * 1.0^2.4 * 100 = 100; 10 gives about 0.0392, under the 0.04045 cut, so 0.0392 / 12.92 * 100 ≈
     * 0.30.
     */
    public static float linearizeChannel(int color) {
        float normalized = color / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        } else {
            return (float)Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316) * 100.0f;
        }
    }

    /**
     * Returns the luminance Y, on the 0..100 scale, at which CIE lightness L* equals 50: ((50 +
     * 16) / 116)^3 * 100 ≈ 0.5690^3 * 100 ≈ 18.42.
     */
    public static float getLightnessEpsilon() {
        double t = (50.0f + 16.0) / 116.0;
        return (float) Math.pow(t, 3.0) * 100.0f;
    }

    /**
     * Scales the alpha of applyedColor by alphaMultiplier, rounded to the nearest integer, then
     * composites the result over backgroundColor. Example: alpha 255 with multiplier 0.5 gives
     * round(127.5) = 128, so about half of the applied colour shows through.
     */
    public static int blendColorAlpha(int backgroundColor, float alphaMultiplier, int applyedColor) {
        int calculatedAlpha = ColorUtils.setAlphaComponent(applyedColor, Math.round(Color.alpha(applyedColor) * alphaMultiplier));
        return ColorUtils.compositeColors(calculatedAlpha, backgroundColor);
    }

    /**
     * Writes the locale list as the application_locales attribute of a single locales element in a
     * private XML file. An empty string deletes the file instead, so readAppLocales then finds
     * nothing. If the file cannot be opened, a warning is logged and nothing is written.
     */
    public static void saveAppLocales(Context context, String appLocales) {

        if (appLocales.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }

        FileOutputStream fis = null;
        try {
            fis = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper", String.format("Storing App Locales : FileNotFoundException:"
                    + " Cannot open file %s for writing ", "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"));
            return;
        }
        XmlSerializer serializer = Xml.newSerializer();
        try {
            serializer.setOutput(fis, null);
            // Declares UTF-8, the encoding readAppLocales passes to its parser; true marks the
            // document standalone.
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "locales");
            serializer.attribute(null, "application_locales", appLocales);
            serializer.endTag(null, "locales");
            serializer.endDocument();
            Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + appLocales + " persisted successfully.");
        } catch (Exception e) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: " + appLocales, e);
        } finally {
            // Closes the stream whether or not serialising failed, and swallows any error from
            // close.
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                // Ignore exception.
            }
        }
    }
    /** @noinspection ConstantConditions*/
    public static String readAppLocales(Context context) {
        // Returns the stored locale list, or an empty string when the file is missing, cannot be
        // parsed or holds no non-empty value; the empty case also deletes the file.
        String storedAppLocales = "";
        FileInputStream fis = null;
        try {
            fis = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return storedAppLocales;
        }
        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            xmlPullParser.setInput(fis, "UTF-8");
            // Depth is 0 before the first event, so the loop stops at the end of the document or
            // at an end tag at or above that depth.
            int outerDepth = xmlPullParser.getDepth();
            while (true) {
                int type = xmlPullParser.next();
                if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG &&
                        xmlPullParser.getDepth() <= outerDepth)) {
                    break;
                }
                // Skips end tags, text and elements other than locales; the first locales start
                // tag supplies the attribute and ends the search.
                if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT ||
                        !xmlPullParser.getName().equals("locales")) {
                    continue;
                }
                storedAppLocales = xmlPullParser.getAttributeValue(null, "application_locales");
                break;
            }
        } catch (XmlPullParserException | IOException e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ignored) {
                // Ignore exception.
            }
        }
        if (!storedAppLocales.isEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: " + "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file" +
                    " , appLocales: " + storedAppLocales);
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return storedAppLocales;
    }

}
