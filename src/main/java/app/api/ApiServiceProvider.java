/*
 * Builds the PDF and express service lazily, creating it under a lock. Also wraps the private
 * "account_sdk" SharedPreferences file in typed getters and setters. Each call opens the
 * preferences through the context it is given. Writes use apply, so they return at once and are
 * saved to disk in the background.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.net.ApiClient;

/**
 * Holds the PDF and express service, built once from the shared plain client, and keeps the
 * one-key login's own settings in their preferences file.
 */
public final class ApiServiceProvider {
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built service.
     */
    public static volatile PdfExpressApi service;

    private ApiServiceProvider() {
    }

    public static PdfExpressApi getService() {
        // The outer check skips the lock once the service exists. The inner check stops two
        // threads that both saw null from creating it twice.
        if (service == null) {
            synchronized (ApiServiceProvider.class) {
                if (service == null) {
                    service = ApiClient.getInstance().plainRetrofit.create(PdfExpressApi.class);
                }
            }
        }
        return service;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("account_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that is missing reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }
}
