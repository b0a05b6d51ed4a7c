/*
 * Collects static helpers for a push client: reading system properties to tell the device's ROM,
 * OS version and region; storing and formatting tokens from assembled third-party push channels;
 * saving small string maps as "#"- or "%%%"-separated text; Kotlin-style null checks; resuming
 * coroutine continuations; and turning a Drawable into a pooled Bitmap. Region lookup flows from
 * getSystemRegion through getRegion to isOutsideChina, and token data flows from getTokenKey
 * through getAssemblePushToken into getAssembleRegInfo. Several static fields (miuiState,
 * miuiVersionCodeMissing, romName, romVersion, regionMap, useCompatDrawableLoader) cache results
 * that are filled on first use and reused by later calls. Every null-check helper throws through
 * trimStackTrace, so reported traces start at the caller.
 */
package app.push.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EdgeEffect;

import com.xiaomi.push.d1;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.Lock;

import kotlin.Result;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class PushUtils {
    /**
     * Cached ROM name and version filled by getRomVersion; once romVersion is non-null, the
     * property probing there is skipped.
     */
    public static String romName;
    public static String romVersion;
    /**
     * Cleared for the rest of the process by loadDrawable when the compat loader class is missing,
     * so later calls go straight to the framework path.
     */
    public static volatile boolean useCompatDrawableLoader = true;
    // 0 = not determined yet, 1 = MIUI, 2 = not MIUI
    public static volatile int miuiState;
    // -1 until checked, 1 when no MIUI / Mi OS version code was found, 0 otherwise
    public static int miuiVersionCodeMissing = -1;
    /**
     * Country code to region table, built lazily on the first getRegion call and kept afterwards.
     */
    public static HashMap regionMap;
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    /**
     * Attached to results whose bitmap comes from a BitmapDrawable or is null for an Animatable,
     * so the caller's pool is attached only to results of the drawing branch.
     */
    public static final z1.r_2 NO_RECYCLE_BITMAP_POOL = new z1.r_2();

    /**
     * A null intent gives null; otherwise the formatted extras are appended, so an intent without
     * extras ends in "Bundle[null]".
     */
    public static String intentToString(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.toString() + " " + bundleToString(intent.getExtras());
    }

    /**
     * Builds "Bundle[k1=v1, k2=v2]" by walking every key. Arrays go through Arrays.toString so
     * their elements print instead of the array identity, and nested bundles recurse with the same
     * format. Example: keys a=1 and b=int[]{1,2} give "Bundle[a=1, b=[1, 2]]". A null bundle gives
     * "Bundle[null]" and an empty one gives "Bundle[]".
     */
    public static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Bundle[");
        if (bundle == null) {
            sb.append("null");
        } else {
            // Set to false after the first entry, so the separator goes before every entry except
            // the first.
            boolean first = true;
            for (String str : bundle.keySet()) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append('=');
                Object obj = bundle.get(str);
                if (obj instanceof int[]) {
                    sb.append(Arrays.toString((int[]) obj));
                } else if (obj instanceof byte[]) {
                    sb.append(Arrays.toString((byte[]) obj));
                } else if (obj instanceof boolean[]) {
                    sb.append(Arrays.toString((boolean[]) obj));
                } else if (obj instanceof short[]) {
                    sb.append(Arrays.toString((short[]) obj));
                } else if (obj instanceof long[]) {
                    sb.append(Arrays.toString((long[]) obj));
                } else if (obj instanceof float[]) {
                    sb.append(Arrays.toString((float[]) obj));
                } else if (obj instanceof double[]) {
                    sb.append(Arrays.toString((double[]) obj));
                } else if (obj instanceof String[]) {
                    sb.append(Arrays.toString((String[]) obj));
                } else if (obj instanceof CharSequence[]) {
                    sb.append(Arrays.toString((CharSequence[]) obj));
                } else if (obj instanceof Parcelable[]) {
                    sb.append(Arrays.toString((Parcelable[]) obj));
                } else if (obj instanceof Bundle) {
                    sb.append(bundleToString((Bundle) obj));
                } else {
                    sb.append(obj);
                }
                first = false;
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Writes the four fields as "a#b#c#h", the layout parsePerKey reads back; for example, a=1,
     * b="x", c=2, h=3 gives "1#x#2#3".
     */
    public static String serializeRegionData(y4.d_2 regionData) {
        return regionData.a + "#" + regionData.b + "#" + regionData.c + "#" + regionData.h;
    }

    /**
     * Puts str first, so stringPlus(5, "n=") returns "n=5"; a null on either side is printed as
     * "null".
     */
    public static String stringPlus(Object obj, String str) {
        return str + obj;
    }

    /**
     * Keeps a running total as "first#second" under key str. When the stored pair parses with
     * first > 0 and second >= 0, the new values are added to it. Otherwise (missing, empty,
     * unparsable or out of range) the stored text is replaced by the new values. Example: stored
     * "5#3" plus (2, 1) becomes "7#4", while stored "0#3" plus (2, 1) becomes "2#1".
     */
    public static void addToPair(HashMap hashMap, String str, long firstValue, long secondValue) {
        StringBuilder sb;
        String str2 = (String) hashMap.get(str);
        if (TextUtils.isEmpty(str2)) {
            sb = new StringBuilder();
        } else {
            long[] pair = parseLongPair(str2);
            if (pair != null && pair[0] > 0 && pair[1] >= 0) {
                firstValue += pair[0];
                secondValue += pair[1];
                sb = new StringBuilder();
            } else {
                sb = new StringBuilder();
            }
        }
        sb.append(firstValue);
        sb.append("#");
        sb.append(secondValue);
        hashMap.put(str, sb.toString());
    }

    public static boolean isXmsfPackage(Context context) {
        return context != null && "com.xiaomi.xmsf".equals(context.getPackageName());
    }

    /**
     * Null-safe equality: two nulls are equal, and otherwise the first object's equals decides.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Reads the first two "#"-separated fields as longs, trimming spaces, so " 7 # 4" gives {7,
     * 4}; extra fields are ignored. Fewer than two fields returns {0, 0}. A null string or a
     * non-numeric field is caught and returns null, which callers must handle separately from {0,
     * 0}.
     */
    public static long[] parseLongPair(String str) {
        long[] values = new long[2];
        try {
            String[] split = str.split("#");
            if (split.length >= 2) {
                values[0] = Long.parseLong(split[0].trim());
                values[1] = Long.parseLong(split[1].trim());
                return values;
            }
            return values;
        } catch (Exception e2) {
            x4.b_2.h(e2);
            return null;
        }
    }

    /**
     * Inverse of serializeRegionData. It needs at least four "#"-separated fields, all non-empty,
     * with the first, third and fourth parsed as ints; "1#x#2#3" gives a=1, b="x", c=2, h=3. Empty
     * input, fewer fields or an empty field returns null. Parse exceptions are caught here and
     * never reach the caller.
     */
    public static y4.d_2 parsePerKey(String str) {
        y4.d_2 regionData = null;
        try {
            String[] split = TextUtils.isEmpty(str) ? null : str.split("#");
            if (split != null && split.length >= 4 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1]) && !TextUtils.isEmpty(split[2]) && !TextUtils.isEmpty(split[3])) {
                regionData = new y4.d_2();
                regionData.a = Integer.parseInt(split[0]);
                regionData.b = split[1];
                regionData.c = Integer.parseInt(split[2]);
                regionData.h = Integer.parseInt(split[3]);
            }
        } catch (Exception unused) {
            x4.b_2.m("parse per key error");
        }
        return regionData;
    }

    /**
     * Turns the drawable's current state into a Bitmap paired with a pool. A BitmapDrawable yields
     * its own bitmap and an Animatable yields null; both get NO_RECYCLE_BITMAP_POOL. Any other
     * drawable is drawn onto an ARGB_8888 bitmap taken from bitmapPool, and that result carries
     * bitmapPool. Integer.MIN_VALUE as width or height means the intrinsic size must be used.
     */
    public static z1.d_2 convertDrawableToBitmap(t1.d_2 bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent picks the drawable actually being shown, so a state or level container is
        // converted through its active child.
        Drawable current = drawable.getCurrent();
        boolean recyclable = false;
        Bitmap bitmap;
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // Either a real requested width or a positive intrinsic width lets drawing continue.
            // Only Integer.MIN_VALUE combined with no intrinsic width logs a warning and ends in a
            // null bitmap; height is handled the same way below.
            if (width != Integer.MIN_VALUE || current.getIntrinsicWidth() > 0) {
                if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                    // A positive intrinsic size overrides the requested one, so a drawable with a
                    // 48x48 intrinsic size requested at 100x100 is drawn at 48x48. The requested
                    // size is used only where the intrinsic size is zero or negative.
                    if (current.getIntrinsicWidth() > 0) {
                        width = current.getIntrinsicWidth();
                    }
                    if (current.getIntrinsicHeight() > 0) {
                        height = current.getIntrinsicHeight();
                    }
                    // Drawing happens while holding the shared Lock z1.a0_2.d, and the finally
                    // block releases it even if draw throws.
                    Lock lock = z1.a0_2.d;
                    lock.lock();
                    bitmap = bitmapPool.a(width, height, Bitmap.Config.ARGB_8888);
                    try {
                        Canvas canvas = new Canvas(bitmap);
                        current.setBounds(0, 0, width, height);
                        current.draw(canvas);
                        // Detaches the canvas from the bitmap once drawing is done, so the canvas
                        // no longer refers to it.
                        canvas.setBitmap(null);
                    } finally {
                        lock.unlock();
                    }
                } else {
                    if (Log.isLoggable("DrawableToBitmap", 5)) {
                        StringBuilder sb2 = new StringBuilder("Unable to draw ");
                        sb2.append(current);
                        sb2.append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                        Log.w("DrawableToBitmap", sb2.toString());
                    }
                    bitmap = null;
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    StringBuilder sb3 = new StringBuilder("Unable to draw ");
                    sb3.append(current);
                    sb3.append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                    Log.w("DrawableToBitmap", sb3.toString());
                }
                bitmap = null;
            }
            // Set for every case that is neither a BitmapDrawable nor an Animatable, including the
            // null-bitmap ones, so those results carry bitmapPool.
            recyclable = true;
        } else {
            bitmap = null;
        }
        return z1.d_2.d(bitmap, recyclable ? bitmapPool : NO_RECYCLE_BITMAP_POOL);
    }

    /**
     * Resumes a continuation with proposedUpdate, a kotlin Result value. Continuations that are
     * not a kotlinx.coroutines.internal.b_2 are resumed directly. For a b_2, the update is first
     * wrapped as a state object. It then takes one of three paths, chosen by dispatcher.S() and
     * eventLoop.X(): hand-off to the dispatcher, hand-off to the event loop, or resuming inline
     * here inside the event loop.
     */
    public static final void resumeCancellableWith(Continuation continuation, Object proposedUpdate, Function1 onCancellation) {
        if (continuation instanceof kotlinx.coroutines.internal.b_2) {
            kotlinx.coroutines.internal.b_2 dispatchedContinuation = (kotlinx.coroutines.internal.b_2) continuation;
            Throwable exception = Result.exceptionOrNull_impl(proposedUpdate);
            boolean cancelled = false;
            Object state;
            // A success with an onCancellation callback is stored as CompletedWithCancellation so
            // the callback travels with the value. A failure becomes CompletedExceptionally, and a
            // plain success is kept as is.
            if (exception == null) {
                state = onCancellation != null ? new CompletedWithCancellation(proposedUpdate, onCancellation) : proposedUpdate;
            } else {
                state = new CompletedExceptionally(exception, false);
            }
            Continuation delegate = dispatchedContinuation.e;
            dispatchedContinuation.getContext();
            q5.q_2 dispatcher = dispatchedContinuation.d;
            // When dispatcher.S() is true, the state and the value 1 are written onto the
            // continuation before dispatcher.F receives it, so they are already set when the
            // continuation is handed over.
            if (dispatcher.S()) {
                dispatchedContinuation.f = state;
                dispatchedContinuation.c = 1;
                dispatcher.F(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            q5.i0_2 eventLoop = q5.e1_2.a();
            // Same hand-off, but through the current event loop's U when X() is true; the method
            // returns without resuming anything itself.
            if (eventLoop.X()) {
                dispatchedContinuation.f = state;
                dispatchedContinuation.c = 1;
                eventLoop.U(dispatchedContinuation);
                return;
            }
            // From here on the continuation runs inline. W(true) is paired with T(): the normal
            // path, a handled failure and a failing handler each reach T() exactly once.
            eventLoop.W(true);
            try {
                // If the context holds an element under o2.a_2.c whose a() returns false, the
                // state is first passed with that element's CancellationException to
                // dispatchedContinuation.a. The continuation is then resumed with a failure built
                // from that exception instead of proposedUpdate.
                q5.p0_2 job = (q5.p0_2) dispatchedContinuation.getContext().get(o2.a_2.c);
                if (job != null && !job.a()) {
                    CancellationException cancellationException = ((q5.v0) job).k();
                    dispatchedContinuation.a(state, cancellationException);
                    dispatchedContinuation.resumeWith(Result.constructor_impl(p4.m_2.c(cancellationException)));
                    cancelled = true;
                }
                if (!cancelled) {
                    Object countOrElement = dispatchedContinuation.g;
                    CoroutineContext context = delegate.getContext();
                    // Installs the context's thread elements for the duration of the resume and
                    // restores the previous values in finally, so they do not stay on this thread
                    // once the resume returns or throws. The p4.s_2.n call runs only when
                    // something was actually installed.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                    if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                        p4.s_2.n(delegate, context);
                    }
                    try {
                        delegate.resumeWith(proposedUpdate);
                    } finally {
                        ThreadContextKt.restoreThreadContext(context, oldValue);
                    }
                }
                do {
                } while (eventLoop.Y());
            } catch (Throwable th) {
                // A throwable from the inline resume goes to dispatchedContinuation.e(th, null).
                // If that call itself throws, T() runs before the rethrow, so the W/T pairing
                // still holds.
                try {
                    dispatchedContinuation.e(th, null);
                } catch (Throwable th2) {
                    eventLoop.T();
                    throw th2;
                }
            }
            eventLoop.T();
        } else {
            continuation.resumeWith(proposedUpdate);
        }
    }

    /**
     * Turns the state from f() into a Result: a failure when c(state) returns an exception,
     * otherwise the value from d(state). When handleCoroutineException is true, continuation must
     * be a kotlinx.coroutines.internal.b_2 or the cast throws; its delegate is then resumed under
     * the context's thread elements, which are restored in finally. When the flag is false,
     * continuation is resumed directly.
     */
    public static final void resumeWithResult(q5.c0_2 this_resumeWithResult, Continuation continuation, boolean handleCoroutineException) {
        Object state = this_resumeWithResult.f();
        Throwable exception = this_resumeWithResult.c(state);
        Object result = Result.constructor_impl(exception != null ? p4.m_2.c(exception) : this_resumeWithResult.d(state));
        if (handleCoroutineException) {
            kotlinx.coroutines.internal.b_2 dispatchedContinuation = (kotlinx.coroutines.internal.b_2) continuation;
            Continuation delegate = dispatchedContinuation.e;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, dispatchedContinuation.g);
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                p4.s_2.n(delegate, context);
            }
            try {
                dispatchedContinuation.e.resumeWith(result);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Drops every frame up to and including the last one whose class name equals str, so the trace
     * starts at whoever called into that class. Example: frames [X, PushUtils, PushUtils, Caller]
     * become [Caller]. If no frame matches, lastIndex stays -1 and the full trace is kept. If the
     * final frame matches, the trace becomes empty.
     */
    public static void trimStackTrace(String str, RuntimeException runtimeException) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (str.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        runtimeException.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    /**
     * Reads lines of "key%%%value" into a map. An empty or missing path returns an empty map.
     * Lines without both a non-empty key and a non-empty value are skipped, and a value that
     * contains "%%%" keeps only the text before it. A read error stops reading but still returns
     * the entries read so far. The reader is passed to d1.e in finally.
     */
    public static HashMap readMapFromFile(String str) {
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(str) && (new File(str).exists())) {
            BufferedReader bufferedReader = null;
            try {
                try {
                    bufferedReader = new BufferedReader(new FileReader(str));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        String[] split2 = readLine.split("%%%");
                        if (split2.length >= 2 && !TextUtils.isEmpty(split2[0]) && !TextUtils.isEmpty(split2[1])) {
                            hashMap.put(split2[0], split2[1]);
                        }
                    }
                } catch (Exception e2) {
                    x4.b_2.h(e2);
                }
                return hashMap;
            } finally {
                d1.e(bufferedReader);
            }
        }
        return hashMap;
    }

    /**
     * Writes each entry as one "key%%%value" line, the format readMapFromFile reads. An empty path
     * or empty map returns before touching the file, so an old file stays. Otherwise any existing
     * file is deleted first and rewritten from scratch. A key or value containing "%%%" or a line
     * break will not read back as written. Write errors are caught, and the writer is passed to
     * d1.e in finally.
     */
    public static void writeMapToFile(String str, HashMap map) {
        if (TextUtils.isEmpty(str) || map.size() == 0) {
            return;
        }
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
        BufferedWriter bufferedWriter = null;
        try {
            try {
                bufferedWriter = new BufferedWriter(new FileWriter(file));
                for (String str2 : (Set<String>) map.keySet()) {
                    String str3 = str2 + "%%%" + ((String) map.get(str2));
                    bufferedWriter.write(str3);
                    bufferedWriter.newLine();
                }
            } catch (Exception e2) {
                x4.b_2.h(e2);
            }
        } finally {
            d1.e(bufferedWriter);
        }
    }

    /**
     * Throws IllegalStateException "<expression> must not be null" for a null value, with this
     * class's frames trimmed from the trace.
     */
    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(expression.concat(" must not be null"));
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Throws a bare NullPointerException; the other NPE variants differ only in their message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(expression.concat(" must not be null"));
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The message names the calling method through createParameterIsNullMessage, so this must be
     * called directly by the method whose parameter is checked. An extra wrapper in between would
     * change which frame is named.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(createParameterIsNullMessage(paramName));
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Builds the same message as checkNotNullParameter but throws IllegalArgumentException
     * instead.
     */
    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            IllegalArgumentException exception = new IllegalArgumentException(createParameterIsNullMessage(paramName));
            trimStackTrace(PushUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Because the frame index is fixed, the method named depends on call depth. It names the right
     * method only when reached through checkNotNullParameter or checkParameterIsNotNull called
     * directly by that method. Example result: "Parameter specified as non-null is null: method
     * a.B.run, parameter name".
     */
    public static String createParameterIsNullMessage(String paramName) {
        // index 4 is the caller of the public check method
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "."
                + element.getMethodName() + ", parameter " + paramName;
    }

    /**
     * Maps the device's region code through getRegion and compares enum names case-insensitively
     * with China. Any code not in the table resolves to Global and so counts as outside, including
     * an empty code from the locale fallback.
     */
    public static boolean isOutsideChina() {
        return !com.xiaomi.push.n_2.China.name().equalsIgnoreCase(getRegion(getSystemRegion()).name());
    }

    /**
     * Uses the ro.mi.os incremental property when isMiOs holds, otherwise
     * Build.VERSION.INCREMENTAL; the property read returns null if it fails.
     */
    public static String getOsIncrementalVersion() {
        return isMiOs() ? getSystemProperty("ro.mi.os.version.incremental") : Build.VERSION.INCREMENTAL;
    }

    /**
     * True only when ro.mi.os.version.code is a non-empty digit string whose value is at least 1;
     * a null, empty, non-numeric or "0" value gives false.
     */
    public static boolean isMiOs() {
        String versionCode = getSystemProperty("ro.mi.os.version.code");
        if (!TextUtils.isEmpty(versionCode) && TextUtils.isDigitsOnly(versionCode)) {
            if (Integer.parseInt(versionCode) >= 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The distance query needs API 31 or later; older platforms report 0.
     */
    public static float getEdgeEffectDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return g0.e_2.b(effect);
        }
        return 0.0F;
    }

    /**
     * On API 31 and later this returns whatever g0.e_2.c reports. On older releases g0.d_2.a is
     * called and deltaDistance is returned unchanged.
     */
    public static float pullEdgeEffectDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return g0.e_2.c(effect, deltaDistance, displacement);
        }
        g0.d_2.a(effect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Loads a drawable by one of three routes. While useCompatDrawableLoader is set, p4.m_2.d is
     * tried first, with resourceContext wrapped with the theme through f.e_2 when a theme is
     * given. NoClassDefFoundError turns that route off for all later calls, and
     * Resources.NotFoundException just falls through to the framework route via u.h_2.a.
     * IllegalStateException is rethrown when both contexts share a package; otherwise t.d_2.b
     * loads the resource from resourceContext.
     */
    public static Drawable loadDrawable(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (useCompatDrawableLoader) {
                return p4.m_2.d(theme != null ? new f.e_2(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError e) {
            useCompatDrawableLoader = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return t.d_2.b(resourceContext, resId);
        } catch (Resources.NotFoundException e) {
            // fall through to the framework loader
        }
        Resources.Theme resolvedTheme = theme == null ? resourceContext.getTheme() : theme;
        Resources resources = resourceContext.getResources();
        ThreadLocal typedValues = u.o_2.a;
        return u.h_2.a(resources, resId, resolvedTheme);
    }

    /**
     * Builds a US-locale pattern from DateFormat style codes 0 to 3 (FULL, LONG, MEDIUM, SHORT),
     * joining date and time with a space. Styles 0 and 1 share the time pattern that includes the
     * zone. Example: dateStyle 2 with timeStyle 3 gives "MMM d, yyyy h:mm a". Any other code
     * throws IllegalArgumentException.
     */
    public static SimpleDateFormat getUsDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        if (dateStyle == 0) {
            datePattern = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            datePattern = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            datePattern = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            datePattern = "M/d/yy";
        } else {
            throw new IllegalArgumentException(a0.i_2.g("Unknown DateFormat style: ", dateStyle));
        }
        builder.append(datePattern).append(" ");
        String timePattern;
        if (timeStyle == 0 || timeStyle == 1) {
            timePattern = "h:mm:ss a z";
        } else if (timeStyle == 2) {
            timePattern = "h:mm:ss a";
        } else if (timeStyle == 3) {
            timePattern = "h:mm a";
        } else {
            throw new IllegalArgumentException(a0.i_2.g("Unknown DateFormat style: ", timeStyle));
        }
        return new SimpleDateFormat(builder.append(timePattern).toString(), Locale.US);
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // HashMap capacity that holds the expected number of entries without resizing
    public static final int mapCapacity(int expectedSize) {
        // Negative sizes come back unchanged, and 0 to 2 get one extra slot, so 2 gives 3. Sizes
        // below 2^30 use n / 0.75 + 1, truncated, so 10 gives 14 (13.33 + 1). Anything larger
        // gives Integer.MAX_VALUE.
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    public static void throwUndefinedForReified() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property, for example "lateinit
     * property token has not been initialized", with this class's frames trimmed.
     */
    public static void throwUninitializedProperty(String propertyName) {
        String message = a0.i_2.k("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(PushUtils.class.getName(), exception);
        throw exception;
    }

    /**
     * Passes the class and field names to com.xiaomi.push.a0_2.e. A null result gives 0, which
     * getAssembleRegInfo treats as no version.
     */
    public static int getAssembleVersionCode() {
        Integer versionCode = (Integer) com.xiaomi.push.a0_2.e("com.xiaomi.assemble.control.AssembleConstants",
                "ASSEMBLE_VERSION_CODE");
        return versionCode == null ? 0 : versionCode.intValue();
    }

    /**
     * Lookup ignores the input's case, because the code is upper-cased and every key is stored in
     * upper case. So "de" gives Europe, "in" gives India, and an unlisted code such as "US" or ""
     * gives Global. A null countryCode throws NullPointerException.
     */
    public static com.xiaomi.push.n_2 getRegion(String countryCode) {
        if (regionMap == null) {
            regionMap = new HashMap<>();
            regionMap.put("CN", com.xiaomi.push.n_2.China);
            com.xiaomi.push.n_2 europe = com.xiaomi.push.n_2.Europe;
            regionMap.put("FI", europe);
            regionMap.put("SE", europe);
            regionMap.put("NO", europe);
            regionMap.put("FO", europe);
            regionMap.put("EE", europe);
            regionMap.put("LV", europe);
            regionMap.put("LT", europe);
            regionMap.put("BY", europe);
            regionMap.put("MD", europe);
            regionMap.put("UA", europe);
            regionMap.put("PL", europe);
            regionMap.put("CZ", europe);
            regionMap.put("SK", europe);
            regionMap.put("HU", europe);
            regionMap.put("DE", europe);
            regionMap.put("AT", europe);
            regionMap.put("CH", europe);
            regionMap.put("LI", europe);
            regionMap.put("GB", europe);
            regionMap.put("IE", europe);
            regionMap.put("NL", europe);
            regionMap.put("BE", europe);
            regionMap.put("LU", europe);
            regionMap.put("FR", europe);
            regionMap.put("RO", europe);
            regionMap.put("BG", europe);
            regionMap.put("RS", europe);
            regionMap.put("MK", europe);
            regionMap.put("AL", europe);
            regionMap.put("GR", europe);
            regionMap.put("SI", europe);
            regionMap.put("HR", europe);
            regionMap.put("IT", europe);
            regionMap.put("SM", europe);
            regionMap.put("MT", europe);
            regionMap.put("ES", europe);
            regionMap.put("PT", europe);
            regionMap.put("AD", europe);
            regionMap.put("CY", europe);
            regionMap.put("DK", europe);
            regionMap.put("IS", europe);
            // UK and EL sit next to GB and GR, so either form of those codes maps to Europe.
            regionMap.put("UK", europe);
            regionMap.put("EL", europe);
            regionMap.put("RU", com.xiaomi.push.n_2.Russia);
            regionMap.put("IN", com.xiaomi.push.n_2.India);
        }
        com.xiaomi.push.n_2 region = (com.xiaomi.push.n_2) regionMap.get(countryCode.toUpperCase());
        return region == null ? com.xiaomi.push.n_2.Global : region;
    }

    /**
     * Holds the class lock while reading the mipush_extra preferences. With preferSyncing set, a
     * non-empty "syncingToken" wins over the channel's own key. Otherwise the value under
     * getTokenKey is returned, with "" when it is absent or when the channel has no key.
     */
    public static synchronized String getAssemblePushToken(Context context, com.xiaomi.mipush.sdk.d_2 pushType, boolean preferSyncing) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        if (preferSyncing) {
            String syncingToken = sharedPreferences.getString("syncingToken", "");
            if (!TextUtils.isEmpty(syncingToken)) {
                return syncingToken;
            }
        }
        String tokenKey = getTokenKey(pushType);
        if (!TextUtils.isEmpty(tokenKey)) {
            return sharedPreferences.getString(tokenKey, "");
        }
        return "";
    }

    /**
     * Maps the four assembled channels to their preference keys. Any other constant gets null,
     * which getAssemblePushToken turns into an empty token.
     */
    public static String getTokenKey(com.xiaomi.mipush.sdk.d_2 pushType) {
        String tokenKey;
        switch (pushType) {
            case ASSEMBLE_PUSH_HUAWEI:
                tokenKey = "hms_push_token";
                break;
            case ASSEMBLE_PUSH_FCM:
                tokenKey = "fcm_push_token_v2";
                break;
            case ASSEMBLE_PUSH_COS:
                tokenKey = "cos_push_token";
                break;
            case ASSEMBLE_PUSH_FTOS:
                tokenKey = "ftos_push_token";
                break;
            default:
                tokenKey = null;
                break;
        }
        return tokenKey;
    }

    /**
     * Reads an android.os.SystemProperties value by passing the class name, method name, key and
     * an empty default to com.xiaomi.push.a0_2.f. A failing read returns null, so callers test the
     * result with TextUtils.isEmpty, which treats null and empty alike.
     */
    public static String getSystemProperty(String key) {
        try {
            try {
                return (String) com.xiaomi.push.a0_2.f("android.os.SystemProperties", "get", key, "");
            } catch (Exception e) {
                x4.b_2.n("fail to get property. " + e);
                return null;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Returns a single-entry map whose "RegInfo" value is the string built by
     * com.xiaomi.push.service.j0_2 with "~"; each m call passes a value first and its field name
     * second. Every listed channel adds brand, token and package_name. HUAWEI also adds the
     * manifest app id, FCM always adds a version, and FTOS adds one only when the lookup is
     * non-zero. Any other channel maps "RegInfo" to null.
     */
    public static HashMap getAssembleRegInfo(Context context, com.xiaomi.mipush.sdk.d_2 pushType) {
        HashMap map = new HashMap<>();
        Object regInfo = null;
        com.xiaomi.push.service.j0_2 builder;
        int version;
        switch (pushType) {
            case ASSEMBLE_PUSH_HUAWEI: {
                ApplicationInfo info = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, needed so that info.metaData is
                    // filled. If the lookup throws, info stays null and the app id falls back to
                    // -1.
                    info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
                } catch (Exception e) {
                    x4.b_2.n(e.toString());
                }
                int appId = info != null ? info.metaData.getInt("com.huawei.hms.client.appid") : -1;
                builder = new com.xiaomi.push.service.j0_2("~");
                builder.m(com.xiaomi.mipush.sdk.q_2.HUAWEI.name(), "brand");
                builder.m(getAssemblePushToken(context, pushType, true), "token");
                builder.m(context.getPackageName(), "package_name");
                builder.m(appId, "app_id");
                regInfo = builder.toString();
                break;
            }
            case ASSEMBLE_PUSH_FCM:
                builder = new com.xiaomi.push.service.j0_2("~");
                builder.m(com.xiaomi.mipush.sdk.q_2.FCM.name(), "brand");
                // FCM reads only its own key and ignores syncingToken, unlike the other three
                // channels.
                builder.m(getAssemblePushToken(context, pushType, false), "token");
                builder.m(context.getPackageName(), "package_name");
                version = getAssembleVersionCode();
                // A lookup result of 0 is replaced by the fixed 60001, so the FCM entry always
                // carries a version.
                if (version == 0) {
                    version = 60001;
                }
                builder.m(version, "version");
                regInfo = builder.toString();
                break;
            case ASSEMBLE_PUSH_COS:
                builder = new com.xiaomi.push.service.j0_2("~");
                builder.m(com.xiaomi.mipush.sdk.q_2.OPPO.name(), "brand");
                builder.m(getAssemblePushToken(context, pushType, true), "token");
                builder.m(context.getPackageName(), "package_name");
                regInfo = builder.toString();
                break;
            case ASSEMBLE_PUSH_FTOS:
                builder = new com.xiaomi.push.service.j0_2("~");
                builder.m(com.xiaomi.mipush.sdk.q_2.VIVO.name(), "brand");
                builder.m(getAssemblePushToken(context, pushType, true), "token");
                builder.m(context.getPackageName(), "package_name");
                version = getAssembleVersionCode();
                if (version != 0) {
                    builder.m(version, "version");
                }
                regInfo = builder.toString();
                break;
            default:
                break;
        }
        map.put("RegInfo", regInfo);
        return map;
    }

    /**
     * Only when a HUAWEI token is stored and the FCM token is empty, an intent from
     * client.createIntent is sent back through client.sendIntent. Its description extra carries
     * the preference key name (hms_push_token), not the token itself.
     */
    public static void reportHuaweiTokenWithoutFcm(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        String huaweiKey = getTokenKey(com.xiaomi.mipush.sdk.d_2.ASSEMBLE_PUSH_HUAWEI);
        String fcmKey = getTokenKey(com.xiaomi.mipush.sdk.d_2.ASSEMBLE_PUSH_FCM);
        if (!TextUtils.isEmpty(sharedPreferences.getString(huaweiKey, ""))
                && TextUtils.isEmpty(sharedPreferences.getString(fcmKey, ""))) {
            ServiceClient client = ServiceClient.getInstance(context);
            Intent intent = client.createIntent();
            intent.setAction("com.xiaomi.mipush.thirdparty");
            intent.putExtra("com.xiaomi.mipush.thirdparty_LEVEL", 2);
            intent.putExtra("com.xiaomi.mipush.thirdparty_DESC", huaweiKey);
            client.sendIntent(intent);
        }
    }

    public static boolean isMiui() {
        return getMiuiState() == 1;
    }

    /**
     * Caches detection in miuiState: 2 when all four ui and os version properties are empty or
     * unreadable, 1 otherwise. A throwable resets the value to 0, so the next call probes again.
     * The value is logged each time a probe runs.
     */
    public static int getMiuiState() {
        if (miuiState == 0) {
            try {
                miuiState = TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.code"))
                        && TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))
                        && TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.code"))
                        && TextUtils.isEmpty(getSystemProperty("ro.mi.os.version.name")) ? 2 : 1;
            } catch (Throwable e) {
                x4.b_2.f("get isMIUI failed", e);
                miuiState = 0;
            }
            x4.b_2.k("isMIUI's value is: " + miuiState);
        }
        return miuiState;
    }

    /**
     * Returns ro.miui.ui.version.code as an int, or 0 when it is missing, unreadable or not all
     * digits.
     */
    public static int getMiuiVersionCode() {
        String versionCode = getSystemProperty("ro.miui.ui.version.code");
        return !TextUtils.isEmpty(versionCode) && TextUtils.isDigitsOnly(versionCode) ? Integer.parseInt(versionCode) : 0;
    }

    /**
     * Fills romName and romVersion once. Properties are probed in order through getPropByShell,
     * and the first non-empty value names the ROM. Failing all of them, a Build.DISPLAY containing
     * FLYME or else the upper-cased manufacturer names it, and Build.DISPLAY becomes the version.
     * Then, on every call, when p4.o_2.e accepts romVersion it is replaced by Build.DISPLAY if
     * p4.o_2.i accepts that, or by "".
     */
    public static String getRomVersion() {
        String version = romVersion;
        String fallback = "";
        if (version == null) {
            String name = romName;
            if (name == null) {
                // Each condition assigns romVersion before testing it, so the value that ended the
                // chain is the one kept.
                if (!TextUtils.isEmpty(romVersion = getPropByShell("ro.miui.ui.version.name"))) {
                    romName = "MIUI";
                } else if (!TextUtils.isEmpty(romVersion = getPropByShell("ro.build.version.emui"))) {
                    romName = "EMUI";
                } else if (!TextUtils.isEmpty(romVersion = getPropByShell("ro.build.version.opporom"))) {
                    romName = "OPPO";
                } else if (!TextUtils.isEmpty(romVersion = getPropByShell("ro.vivo.os.version"))) {
                    romName = "VIVO";
                } else if (!TextUtils.isEmpty(romVersion = getPropByShell("ro.smartisan.version"))) {
                    romName = "SMARTISAN";
                } else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME")) {
                    romName = "FLYME";
                } else {
                    romName = Build.MANUFACTURER.toUpperCase();
                }
                name = romName;
            }
            name.equals("");
        }
        if (p4.o_2.e(romVersion)) {
            try {
                String display = Build.DISPLAY;
                if (p4.o_2.i(display)) {
                    fallback = display;
                }
            } catch (Exception e) {
                e.printStackTrace();
                String tag = o2.b_2.a;
            }
            romVersion = fallback;
        }
        return romVersion;
    }

    /**
     * Runs "getprop <name>" as a child process and returns only the first output line, or null if
     * starting the process or reading fails. The three readers are closed separately, outermost
     * wrapper first, each in its own try, so one failing close does not skip the rest.
     */
    public static String getPropByShell(String propertyName) {
        InputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        String line = null;
        try {
            stream = Runtime.getRuntime().exec("getprop ".concat(propertyName)).getInputStream();
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader, 1024);
            line = reader.readLine();
        } catch (Throwable e) {
            line = null;
        }
        if (reader != null) {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (streamReader != null) {
            try {
                streamReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return line;
    }

    public static void startPushManager(Context context) {
        PushManager.getInstance(context).execute();
    }

    public static void scheduleAssembleTask(Context context, com.xiaomi.mipush.sdk.d_2 pushType, String token) {
        com.xiaomi.push.h_2.a(context).b(new z.a_2(context, pushType, token), 0);
    }

    /**
     * Tries vendor region properties in a fixed order and keeps the first non-empty one; each
     * b_2.d call passes "" as the default. For ro.product.country.region only the part before the
     * first "-" is kept, so "AB-CD" gives "AB". Only if every property is empty does it fall back
     * to the default locale's country, which can itself be empty.
     */
    public static String getSystemRegion() {
        String region = com.bumptech.glide.b_2.d("ro.miui.region", "");
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("persist.sys.oppo.region", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.oppo.regionmark", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.vendor.oplus.regionmark", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.hw.country", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.csc.countryiso_code", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.product.country.region", "");
            if (!TextUtils.isEmpty(region)) {
                String[] parts = region.split("-");
                if (parts.length > 0) {
                    region = parts[0];
                }
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("gsm.vivo.countrycode", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("persist.sys.oem.region", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("ro.product.locale.region", "");
        }
        if (TextUtils.isEmpty(region)) {
            region = com.bumptech.glide.b_2.d("persist.sys.country", "");
        }
        if (!TextUtils.isEmpty(region)) {
            x4.b_2.d("get region from system, region = " + region);
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
            x4.b_2.d("locale.default.country = " + region);
        }
        return region;
    }

    /**
     * Caches the answer in miuiVersionCodeMissing. ro.miui.ui.version.code is read first, and
     * ro.mi.os.version.code only when that is empty. Exceptions from either read are swallowed and
     * count as empty. The result is true when neither property has a value.
     */
    public static boolean isMiuiVersionCodeMissing() {
        if (miuiVersionCodeMissing < 0) {
            String versionCode = "";
            String uiVersionCode = "";
            try {
                uiVersionCode = com.bumptech.glide.b_2.d("ro.miui.ui.version.code", "");
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(uiVersionCode)) {
                try {
                    versionCode = com.bumptech.glide.b_2.d("ro.mi.os.version.code", "");
                } catch (Exception e) {
                }
            } else {
                versionCode = uiVersionCode;
            }
            miuiVersionCodeMissing = TextUtils.isEmpty(versionCode) ? 1 : 0;
        }
        return miuiVersionCodeMissing > 0;
    }
}
