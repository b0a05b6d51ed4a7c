/*
 * Stores the qualification dialog's root and eight text views in final fields set once by the
 * constructor; getRoot returns the FrameLayout root. The views come in groups per offer: order and
 * polish each have a balance, an action and a price, while experience has a balance and an action
 * but no price view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the order qualification dialog: the free balances and prices, and the actions beside them.
 */
public final class OrderQualificationBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView freeOrderBalanceView;
    public final TextView freeExperienceBalanceView;
    public final TextView experienceActionView;
    public final TextView freePolishBalanceView;
    public final TextView polishActionView;
    public final TextView polishPriceView;
    public final TextView orderActionView;
    public final TextView orderPriceView;

    /**
     * All eight children are TextView, so the argument order alone decides which view lands in
     * which field.
     */
    public OrderQualificationBinding(FrameLayout rootView, TextView freeOrderBalanceView, TextView freeExperienceBalanceView, TextView experienceActionView, TextView freePolishBalanceView, TextView polishActionView, TextView polishPriceView, TextView orderActionView, TextView orderPriceView) {
        this.rootView = rootView;
        this.freeOrderBalanceView = freeOrderBalanceView;
        this.freeExperienceBalanceView = freeExperienceBalanceView;
        this.experienceActionView = experienceActionView;
        this.freePolishBalanceView = freePolishBalanceView;
        this.polishActionView = polishActionView;
        this.polishPriceView = polishPriceView;
        this.orderActionView = orderActionView;
        this.orderPriceView = orderPriceView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
