/*
 * Stores the home screen's views in final fields set once by the constructor; getRoot returns the
 * ConstraintLayout root. loggedInLayout and loggedOutLayout are separate LinearLayout views.
 * tabList is a RecyclerView for the status tabs and pager a ViewPager2 for the pages.
 * headerContainer, actionIcon and the two action texts are the header views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the home screen: the header with the customer-service icon, the login card and purchase
 * entries, the logged-in and logged-out layouts, the status tabs and one page per status.
 */
public final class TabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout headerContainer;
    public final TextView primaryActionText;
    public final TextView secondaryActionText;
    public final LinearLayout loggedInLayout;
    public final LinearLayout loggedOutLayout;
    public final ViewPager2 pager;
    public final ImageView actionIcon;
    public final RecyclerView tabList;

    /**
     * The two action TextViews and the two LinearLayouts each come as an adjacent pair of one
     * type, so swapping either pair in the call still compiles and swaps their roles.
     */
    public TabBinding(ConstraintLayout rootView, FrameLayout headerContainer, TextView primaryActionText, TextView secondaryActionText, LinearLayout loggedInLayout, LinearLayout loggedOutLayout, ViewPager2 pager, ImageView actionIcon, RecyclerView tabList) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.primaryActionText = primaryActionText;
        this.secondaryActionText = secondaryActionText;
        this.loggedInLayout = loggedInLayout;
        this.loggedOutLayout = loggedOutLayout;
        this.pager = pager;
        this.actionIcon = actionIcon;
        this.tabList = tabList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
