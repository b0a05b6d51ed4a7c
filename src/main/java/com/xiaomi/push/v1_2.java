package com.xiaomi.push;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.View;

/**
 * Binds the reader's list header: a root (a) holding the next-section button (b).
 */
public final class v1_2 implements ViewBinding {
    public final ConstraintLayout a;
    public final View b;

    public v1_2(ConstraintLayout root, View nextButton) {
        this.a = root;
        this.b = nextButton;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
