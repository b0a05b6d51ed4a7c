/*
 * Static helpers around a lazily built ServiceApi and Kotlin Result handling. getApi creates the
 * service once from ApiClient's plain Retrofit. throwOnFailure undoes createFailure by rethrowing
 * the wrapped exception, even a checked one, without declaring it.
 */
package app.api;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import app.net.ApiClient;

import java.util.UUID;

import kotlin.Result;

public abstract class CommonUtils3 {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static volatile ServiceApi service;
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static final Object lock = new Object();

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the second null check stops two threads from each creating a service.
     */
    public static ServiceApi getApi() {
        if (service == null) {
            synchronized (CommonUtils3.class) {
                if (service == null) {
                    service = ApiClient.getInstance().plainRetrofit.create(ServiceApi.class);
                }
            }
        }
        return service;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Drawable getDrawable(Context context, int resId) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                // Any value other than a Result.Failure returns normally; the failure's own
                // exception is rethrown unchanged through sneakyThrow.
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final Result.Failure createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
