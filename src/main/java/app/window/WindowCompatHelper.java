package app.window;

import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

public final class WindowCompatHelper {
    private WindowCompatHelper() {
    }

    /**
     * Lets the window lay out into the display cutout on the short edges.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    public static void applyCutoutMode(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
