/*
 * Builds a divider decoration through the shared Builder. It differs from
 * HorizontalDividerItemDecoration only in passing false to the base constructor.
 */
package com.telvorix.mymemoir.widget.itemdecoration;

import android.content.Context;

/**
 * Lines between the columns of a horizontal list.
 */
public final class VerticalDividerItemDecoration extends DividerItemDecoration {
    VerticalDividerItemDecoration(Builder builder) {
        super(builder, false);
    }

    public static final class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
