/*
 * Builds a divider decoration through the shared Builder. It differs from
 * VerticalDividerItemDecoration only in passing true to the base constructor.
 */
package com.telvorix.mymemoir.widget.itemdecoration;

import android.content.Context;

/**
 * Lines between the rows of a vertical list.
 */
public final class HorizontalDividerItemDecoration extends DividerItemDecoration {
    HorizontalDividerItemDecoration(Builder builder) {
        super(builder, true);
    }

    public static final class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
