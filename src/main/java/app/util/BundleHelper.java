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
}
