package app.ui.click;

import com.umeng.commonsdk.listener.OnGetOaidListener;
import android.util.Log;

/**
 * Receives the device's anonymous id from Umeng; kind 1 (after the agreement) logs it.
 */
public final class OaidCallback implements OnGetOaidListener {
    public final int kind;

    public OaidCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onGetOaid(String oaid) {
        Log.d("UMConfigure", "oaid " + kind + ": " + oaid);
    }
}
