package app.api;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import androidx.appcompat.widget.w2_2;

import app.push.util.PushUtils;

import app.net.ApiClient;

import cancel.CancelSignal;
import cancel.SignalFactory;

import com.xiaomi.push.n0_2;
import com.xiaomi.push.service.d2_2;

import continuation.CoroutineCallback;

import core.UnitValue;

import coroutine.CompletedFailure;
import coroutine.CoroutineJob;
import coroutine.IncompleteState;
import coroutine.StateBox;

import function.TransformFunction;

import java.util.UUID;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import query.QueryHelper;

public abstract class CommonUtils3 {
    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static ServiceApi service;
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    public static final n0_2 lock = new n0_2();

    /**
     * Built lazily on first call under the class lock and cached in the static field, so every
     * later call returns the same instance.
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

    /**
     * Runs the query with an optional cancel signal; a null signal runs the query without
     * cancellation support.
     */
    public static Cursor query(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancelSignal cancelSignal) {
        try {
            CancellationSignal signal;
            if (cancelSignal != null) {
                // Lazily create the framework signal and carry over an earlier cancel request
                synchronized (cancelSignal) {
                    if (cancelSignal.signal == null) {
                        CancellationSignal created = cancelSignal.signal = SignalFactory.create();
                        if (cancelSignal.canceled) {
                            SignalFactory.cancel(created);
                        }
                    }
                    signal = cancelSignal.signal;
                }
            } else {
                signal = null;
            }
            return QueryHelper.query(contentResolver, uri, projection, selection, selectionArgs, sortOrder, signal);
        } catch (Exception e) {
            // The framework cancellation is rethrown as the androidx type so callers only need to
            // catch one exception class.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            }
            throw e;
        }
    }

    public static String randomUuid() {
        // Drops the four hyphens from the standard 36-character form, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Drawable getDrawable(Context context, int resId) {
        return w2_2.c().e(context, resId);
    }

    /**
     * Values that are not a Result.Failure pass through untouched; a failure rethrows its stored
     * exception unchecked.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The argument is checked against null before it is wrapped.
     */
    public static final Result.Failure createFailure(Throwable exception) {
        PushUtils.throwNpeForParam(exception, "exception");
        return new Result.Failure(exception);
    }

    // Runs the combine block in a scoped coroutine and unwraps its completion state.
    public static final Object collectSafely(CoroutineCallback continuation, kotlin.text.b_2 arrayFactory, TransformFunction transform, kotlinx.coroutines.flow.b_2 collector, kotlinx.coroutines.flow.a_2[] flows) {
        try {
            kotlinx.coroutines.flow.internal.b_2 block = new kotlinx.coroutines.flow.internal.b_2(null, arrayFactory, transform, collector, flows);
            CoroutineJob scope = new kotlinx.coroutines.flow.internal.d_2(continuation, continuation.getContext());
            Object result;
            try {
                okio.t_2.e(2, block);
                result = block.invoke(scope, scope);
            } catch (Throwable e) {
                result = new CompletedFailure(e, false);
            }
            // Only two outcomes reach the caller: the suspended marker, or Unit once the scope has
            // completed.
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object state;
            if (result != suspended) {
                state = scope.makeCompletingOnce(result);
                // When completion yields d2_2.j, the call is reported as suspended.
                if (state != d2_2.j) {
                    if (state instanceof CompletedFailure) {
                        // A failed completion surfaces as the original cause, not as the wrapper.
                        throw ((CompletedFailure) state).cause;
                    }
                    StateBox box;
                    if (state instanceof StateBox) {
                        box = (StateBox) state;
                    } else {
                        box = null;
                    }
                    if (box != null) {
                        IncompleteState incomplete = box.state;
                        if (incomplete != null) {
                            state = incomplete;
                        }
                    }
                } else {
                    state = suspended;
                }
            } else {
                state = suspended;
            }
            if (state == suspended) {
                return state;
            }
            return UnitValue.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
