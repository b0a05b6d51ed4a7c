// Left out of the build: the parts of src/main/java/app/api/CommonUtils3.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 16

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

// ---- first commit line 62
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


// ---- first commit line 123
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
