/*
 * Wraps an InputConnection that cannot be retargeted later (super with false) and intercepts only
 * commitContent. The platform content info is wrapped into compat form and offered first to
 * DispatchListener.handleCommitContent. The wrapped connection sees the commit only if the
 * listener declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class  ContentInputConnection extends InputConnectionWrapper  {

    public final DispatchListener listener;

    public ContentInputConnection(InputConnection  target,  DispatchListener listener ) {
        super(target, false);
        this.listener = listener;
    }


    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {

        InputContentInfoCompat compatInfo;
        // compatInfo stays null below API 25 or when no info is given.
        if (inputContentInfo != null && android.os.Build.VERSION.SDK_INT >= 25) {
            compatInfo = InputContentInfoCompat.wrap(inputContentInfo);
        } else {
            compatInfo = null;
        }

        boolean handled = listener.handleCommitContent(compatInfo, flags, opts);
        // Short-circuit: super.commitContent runs only when the listener returned false.
        return handled || super.commitContent(inputContentInfo, flags, opts);
    }

}
