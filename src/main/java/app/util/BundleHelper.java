package app.util;

import android.os.Bundle;

public final class BundleHelper {
    private BundleHelper() {
    }

    /**
     * A Bundle holding one string extra.
     */
    public static Bundle create(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The two texts appended to the builder, as one string.
     */
    public static String joinText(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
