/*
 * Static helpers with little shared state. JSON helpers build and read result strings with
 * innerCode, innerDesc and message fields, partly from AuthConstants. A permission check combines
 * the runtime permission with its app op, and a cursor lookup resolves column names with
 * fallbacks. A byte decoder strips a magic-prefixed header and may gunzip the body. Focus-search
 * geometry functions share four direction codes, and beamBeats builds on beamsOverlap and
 * getEdgeGap; getApi lazily creates one OrderApi from ApiClient's plain Retrofit.
 */
package app.api;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.net.ApiClient;
import kotlin.jvm.internal.Intrinsics;

import auth.AuthConstants;

import com.xiaomi.push.g3_2;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public abstract class DeviceUtils {
    /**
     * Cached instance built by getApi; volatile so the double-checked lock publishes a fully
     * created OrderApi to other threads.
     */
    public static volatile OrderApi orderApi;
    /**
     * Holds the same literal that getWlanMacAddress returns when no wlan0 address can be read.
     */
    public static String defaultMacAddress = "02:00:00:00:00:00";

    /**
     * True for null, the empty string, or text made only of characters that trim removes (code
     * points up to U+0020), so "  " counts as empty.
     */
    public static boolean isEmptyString(String text) {
        return text == null || "".equals(text) || text.trim().length() == 0;
    }

    /**
     * Builds a JSON string with innerCode fixed at 1022, the caller's innerDesc, a fixed success
     * message and the number, telecom and protocol fields read from AuthConstants, then saves
     * telecom through ApiServiceProvider.putString. A put that throws is only logged: later fields
     * and the save are skipped, and the partly filled JSON is still returned.
     */
    public static String buildPreFetchResult(Context context, String innerDesc) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", 1022);
            json.put("innerDesc", innerDesc);
            json.put("message", "预取号成功");
            json.put("number", AuthConstants.number);
            json.put("telecom", AuthConstants.telecom);
            json.put("protocolName", AuthConstants.protocolName);
            json.put("protocolUrl", AuthConstants.protocolUrl);
            ApiServiceProvider.putString(context, "telecom", AuthConstants.telecom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Unlike isEmptyString, the literal text "null" counts as invalid, while whitespace-only text
     * such as " " counts as valid.
     */
    public static boolean isValidString(String text) {
        return (text == null || "null".equals(text) || "".equals(text)) ? false : true;
    }

    /**
     * Picks the description by precedence: resultDesc, then desc, then the whole object's JSON
     * text; a null object yields the empty string. Example: {"desc":"x"} gives "x", and {"code":1}
     * gives its own JSON text.
     */
    public static String getResultDesc(JSONObject json) {
        try {
            return json == null ? "" : json.has("resultDesc") ? json.optString("resultDesc") : json.has("desc") ? json.optString("desc") : json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json.toString();
        }
    }

    /**
     * Same shape as buildErrorJson plus an always-empty number field and the given telecom; a put
     * failure is logged and the JSON built so far is returned.
     */
    public static String buildNumberJson(int innerCode, String innerDesc, String message, String telecom) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", innerCode);
            json.put("innerDesc", innerDesc);
            json.put("message", message);
            json.put("number", "");
            json.put("telecom", telecom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Two fixed success texts are returned untouched without parsing. Other text is parsed as JSON
     * and its message field returned, falling back to the original text when that field is absent
     * or blank, or when the text is not valid JSON.
     */
    public static String extractMessage(String text) {
        try {
            String tokenSuccess = "获取token成功";
            if (tokenSuccess.equals(text)) {
                return text;
            }
            String authSuccess = "本机认证成功";
            if (authSuccess.equals(text)) {
                return text;
            }
            String optString = new JSONObject(text).optString("message");
            if (isEmptyString(optString)) {
                return text;
            }
            return optString;
        } catch (Exception e) {
            String telecom = AuthConstants.telecom;
            return text;
        }
    }

    /**
     * Builds a JSON string with only the innerCode, innerDesc and message fields; a put failure is
     * logged and the partial object returned.
     */
    public static String buildErrorJson(int innerCode, String innerDesc, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("innerCode", innerCode);
            json.put("innerDesc", innerDesc);
            json.put("message", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Narrower than getResultDesc: only resultDesc is consulted, so an object holding just desc
     * yields its whole JSON text.
     */
    public static String getResultText(JSONObject json) {
        try {
            return json == null ? "" : json.has("resultDesc") ? json.optString("resultDesc") : json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json.toString();
        }
    }

    /**
     * Returns the msg field, or the empty string when the parsed object has no msg; text that
     * fails to parse is returned unchanged.
     */
    public static String extractMsg(String text) {
        try {
            return new JSONObject(text).optString("msg");
        } catch (Exception e) {
            e.printStackTrace();
            return text;
        }
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when its app op is denied.
    public static int checkPermissionAndOp(Context context, String permission) {
        // The runtime permission is checked against this process's own pid and uid.
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(permission, myPid, myUid);
        int result = -1;
        // -1 is PackageManager.PERMISSION_DENIED, so a denied permission skips the app-op check
        // and the method returns -1.
        if (checkPermission != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            // Permissions with no matching app op are decided by the runtime check alone and fall
            // through to 0.
            if (op != null) {
                // Without a package name, the first package sharing this uid is used; if the uid
                // has no packages the method returns -1.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackageName = context.getPackageName();
                int mode;
                // On API 29 and later the op is checked first for the Binder calling uid and, only
                // if that is allowed, again for this uid under the context's op package name.
                // Older versions use noteProxyOpNoThrow, which records the access as well as
                // checking it.
                if (currentUid == myUid && java.util.Objects.equals(currentPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // Any mode other than 0 (AppOpsManager.MODE_ALLOWED), including ignored, errored
                // or default, reports -2.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Resolves a column index in stages: the exact name, then the backtick-quoted name, then on
     * API 25 and below a suffix scan. If all fail it throws IllegalArgumentException listing the
     * available columns.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        Intrinsics.checkNotNullParameter(cursor, "c");
        int columnIndex = cursor.getColumnIndex(name);
        String columnNames = "unknown";
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
                int found = -1;
                // Older SQLite versions may report columns with a table prefix
                if (Build.VERSION.SDK_INT <= 25 && !(name.length() == 0)) {
                    String[] columnNames2 = cursor.getColumnNames();
                    Intrinsics.checkNotNullExpressionValue(columnNames2, "columnNames");
                    String suffix = ".".concat(name);
                    String quotedSuffix = "." + name + "`";
                    int index = 0;
                    for (String columnName : columnNames2) {
                        // A match needs at least one character before the dot. For name "id" a
                        // column must be four or more characters long, so "u.id" matches the
                        // suffix ".id", while ".id" alone is skipped.
                        if (columnName.length() >= name.length() + 2) {
                            Intrinsics.checkNotNullParameter(suffix, "suffix");
                            if (columnName.endsWith(suffix)) {
                                found = index;
                                break;
                            }
                            // Quoted columns such as `u.id` are matched against the dot, the name
                            // and a closing backtick.
                            if (columnName.charAt(0) == '`') {
                                Intrinsics.checkNotNullParameter(quotedSuffix, "suffix");
                                if (columnName.endsWith(quotedSuffix)) {
                                    found = index;
                                    break;
                                }
                            }
                        }
                        index++;
                    }
                }
                // Stays -1 when the scan is skipped (newer API or empty name) or finds nothing,
                // which leads to the exception below.
                columnIndex = found;
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Column names are gathered only for the error message; if gathering fails, the failure is
        // logged and the text stays "unknown".
        try {
            String[] columnNames3 = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames3, "c.columnNames");
            columnNames = String.join(", ", columnNames3);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            columnNames = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + columnNames);
    }

    /**
     * Closes a possibly null resource. With no pending cause, a close failure propagates
     * unchecked. With a cause, the close failure is attached to it through addSuppressed and not
     * thrown, so the caller's original exception stays primary.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    cause.addSuppressed(closeError);
                }
            }
        } catch (Throwable t) {
            // sneakyThrow lets a checked IOException from close escape without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns data unchanged unless it is at least 4 bytes long and starts with the 4 bytes of
     * g3_2.d. Such input is parsed as a big-endian header and its body returned, gunzipped when
     * the compression byte is 2.
     */
    public static byte[] decompressIfNeeded(byte[] data) {
        byte[] magic = g3_2.d;
        boolean hasMagic = false;
        if (data.length >= 4) {
            hasMagic = true;
            for (int i = 0; i < 4; i++) {
                if (magic[i] != data[i]) {
                    hasMagic = false;
                    break;
                }
            }
        }
        if (hasMagic) {
            boolean hasHeader = false;
            if (data.length >= 4) {
                hasHeader = true;
                for (int i = 0; i < 4; i++) {
                    if (magic[i] != data[i]) {
                        hasHeader = false;
                        break;
                    }
                }
            }
            g3_2 packet;
            if (hasHeader) {
                // Header read in order: 4 magic bytes, a skipped 2-byte short, 1 compression byte,
                // a 4-byte original length, a 4-byte body length, then the body, so 15 header
                // bytes in all. A body length beyond the bytes left makes get throw
                // BufferUnderflowException, and a negative one throws NegativeArraySizeException.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
                buffer.getInt();
                buffer.getShort();
                byte compression = buffer.get();
                int originalLength = buffer.getInt();
                byte[] body = new byte[buffer.getInt()];
                buffer.get(body);
                packet = new g3_2(compression, originalLength, body);
            } else {
                packet = new g3_2((byte) 0, data.length, data);
            }
            byte[] payload = packet.c;
            byte compression = packet.a;
            // Only compression value 2 is inflated; any other value returns the body with the
            // header stripped.
            if (compression != 0 && compression == 2) {
                int size = packet.b;
                GZIPInputStream stream = null;
                try {
                    // The original length sizes both the gzip buffer and the output array. A zero
                    // or negative length makes the stream constructor throw
                    // IllegalArgumentException, which the Throwable branch rethrows.
                    stream = new GZIPInputStream(new ByteArrayInputStream(payload), size);
                    data = new byte[size];
                    int offset = 0;
                    int count;
                    // Reads until the array is full or read returns -1 or 0. Shorter output leaves
                    // trailing zero bytes and longer output is cut at the original length; for
                    // example, size 10 with 6 inflated bytes returns 10 bytes ending in four
                    // zeros.
                    while (offset < size && (count = stream.read(data, offset, size - offset)) > 0) {
                        offset += count;
                    }
                } catch (IOException e) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return payload;
                } catch (Throwable e) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw e;
                }
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
                return data;
            }
            data = payload;
        }
        return data;
    }

    /**
     * Looks only for the interface named wlan0, ignoring case, and formats its hardware address as
     * colon-separated uppercase hex. A wlan0 without a hardware address yields the empty string;
     * no wlan0, or any exception, yields the fixed fallback.
     */
    public static String getWlanMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null) {
                        return "";
                    }
                    StringBuilder sb = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // %02X on a Byte prints the unsigned value, so bytes 0x0A and -1 become
                        // "0A:" and "FF:"; the trailing colon is removed below.
                        sb.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Throws a message-less IllegalArgumentException for negative values; zero passes.
     */
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message comes first and the condition second, the reverse of the usual precondition
     * helpers.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws NullPointerException carrying the given message when obj is null, otherwise does
     * nothing.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    // Whether rect1 is a better focus target than rect2 when moving from source in the given direction.
    public static boolean beamBeats(int direction, Rect source, Rect rect1, Rect rect2) {
        // Direction codes 17, 33, 66 and 130 are View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and
        // FOCUS_DOWN, matching the exception text; any other code throws IllegalArgumentException.
        // rect1 can win only when it overlaps the source's beam and rect2 does not.
        boolean rect1InBeam = beamsOverlap(direction, source, rect1);
        boolean rect2InBeam = beamsOverlap(direction, source, rect2);
        if (!rect2InBeam && rect1InBeam) {
            boolean rect2InDirection;
            // rect2InDirection is true when rect2 lies wholly past the source's leading edge; when
            // it does not, the in-beam rect1 wins outright.
            if (direction == 17) {
                rect2InDirection = source.left >= rect2.right;
            } else if (direction == 33) {
                rect2InDirection = source.top >= rect2.bottom;
            } else if (direction == 66) {
                rect2InDirection = source.right <= rect2.left;
            } else if (direction == 130) {
                rect2InDirection = source.bottom <= rect2.top;
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
            if (!rect2InDirection) {
                return true;
            }
            // For up and down, rect1 still wins only if its gap from the source is smaller than
            // the distance to rect2's far edge, floored at 1. Example moving up from source.top
            // 100: rect1.bottom 80 gives gap 20 and rect2.top 50 gives 50, so rect1 wins; left and
            // right skip this and return true.
            if (direction != 17 && direction != 66) {
                int edgeGap = getEdgeGap(direction, source, rect1);
                int farEdgeDistance;
                if (direction == 17) {
                    farEdgeDistance = source.left - rect2.left;
                } else if (direction == 33) {
                    farEdgeDistance = source.top - rect2.top;
                } else if (direction == 66) {
                    farEdgeDistance = rect2.right - source.right;
                } else if (direction == 130) {
                    farEdgeDistance = rect2.bottom - source.bottom;
                } else {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return edgeGap < Math.max(1, farEdgeDistance);
            }
            return true;
        }
        return false;
    }

    /**
     * Checks overlap on the axis across the movement: vertical ranges for left and right,
     * horizontal ranges for up and down. Edges that only touch count as overlap: rect top 0 bottom
     * 10 against other top 10 bottom 20 gives true, since neither 20 < 0 nor 10 > 10.
     */
    public static boolean beamsOverlap(int direction, Rect rect, Rect other) {
        if (direction != 17) {
            if (direction == 33) {
                return !(other.right < rect.left || other.left > rect.right);
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return !(other.right < rect.left || other.left > rect.right);
            }
        }
        return !(other.bottom < rect.top || other.top > rect.bottom);
    }

    /**
     * Absolute distance between centers on the axis across the movement: horizontal centers for up
     * and down, vertical ones for left and right, with halves truncated by integer division.
     * Example for up: rect left 0 width 10 (center 5) against other left 20 width 5 (center 22)
     * gives 17.
     */
    public static int getCenterOffset(int direction, Rect rect, Rect other) {
        int centerOffset;
        if (direction != 17 && direction != 66) {
            if (direction == 33 || direction == 130) {
                centerOffset = (rect.left + (rect.width() / 2)) - (other.left + (other.width() / 2));
                return Math.abs(centerOffset);
            } else {
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
            }
        }
        centerOffset = (rect.top + (rect.height() / 2)) - (other.top + (other.height() / 2));
        return Math.abs(centerOffset);
    }

    /**
     * Gap between the source's leading edge and the near edge of other in the given direction,
     * clamped to 0 when they overlap. Example for FOCUS_DOWN: source bottom 40 and other top 55
     * give 15; other top 30 gives 0.
     */
    public static int getEdgeGap(int direction, Rect rect, Rect other) {
        int near;
        int far;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction == 130) {
                        near = other.top;
                        far = rect.bottom;
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else {
                    near = other.left;
                    far = rect.right;
                }
            } else {
                near = rect.top;
                far = other.bottom;
            }
        } else {
            near = rect.left;
            far = other.right;
        }
        return Math.max(0, near - far);
    }

    /**
     * Same double-checked locking as the ServiceApi getter: the OrderApi is created once from
     * ApiClient's plain Retrofit and then reused.
     */
    public static OrderApi getApi() {
        if (orderApi == null) {
            synchronized (DeviceUtils.class) {
                if (orderApi == null) {
                    orderApi = ApiClient.getInstance().plainRetrofit.create(OrderApi.class);
                }
            }
        }
        return orderApi;
    }

    /**
     * Searches only inside a ViewGroup's children, calling findViewById on each child's subtree
     * and returning the first hit in child order. The passed view's own id is never matched, and a
     * view that is not a ViewGroup yields null.
     */
    public static View findChildViewById(int id, View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View findViewById = viewGroup.getChildAt(i).findViewById(id);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    /**
     * Whether other lies in the direction of movement from rect. Example for FOCUS_DOWN: rect
     * 0..10 against other 5..20 is a candidate, since top 0 < 5 and bottom 10 < 20; against other
     * 0..20 it is not, because 0 >= 0 and bottom 10 > 0.
     */
    public static boolean isCandidate(int direction, Rect rect, Rect other) {
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int top = rect.top;
                    int otherTop = other.top;
                    return !((top >= otherTop && rect.bottom > otherTop) || rect.bottom >= other.bottom);
                }
                int left = rect.left;
                int otherLeft = other.left;
                return !((left >= otherLeft && rect.right > otherLeft) || rect.right >= other.right);
            }
            int bottom = rect.bottom;
            int otherBottom = other.bottom;
            return !((bottom <= otherBottom && rect.top < otherBottom) || rect.top <= other.top);
        }
        int right = rect.right;
        int otherRight = other.right;
        return !((right <= otherRight && rect.left < otherRight) || rect.left <= other.left);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased-cast rethrow as in CommonUtils3; the throwable is not wrapped.
        throw (T) thrown;
    }
}
