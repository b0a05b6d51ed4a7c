/*
 * Inflates the outline header layout without a parent and keeps its root and its two text views
 * for callers.
 */
package com.xiaomi.push;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvorix.mymemoir.R;

/**
 * Binds the outline's list header: the root (a), its content text (b) and its title (c).
 */
public final class e5_2 implements ViewBinding {
    public final LinearLayout a;
    public final TextView b;
    public final TextView c;

    public e5_2(LinearLayout root, TextView content, TextView title) {
        this.a = root;
        this.b = content;
        this.c = title;
    }

    public static e5_2 t(LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params. The code that adds the root to a view sets them.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.layout_outline_header, null, false);
        // The content view comes before the title, matching the constructor's order.
        return new e5_2(root, root.findViewById(R.id.outline_header_content), root.findViewById(R.id.outline_header_title));
    }

    @Override
    public View getRoot() {
        return a;
    }
}
