/*
 * Receives confirmations from the home option adapter. A true value switches HomeFragment to its
 * logged-in layout and shows the secondary action; false leaves every view unchanged.
 */
package app.memoir.ui2;

import app.login.ConfirmListener;
import android.view.View;

public final class HomeLoadingListener implements ConfirmListener {
    public final HomeFragment home;

    public HomeLoadingListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public final void onConfirm(boolean isLoading) {
        if (isLoading) {
            home.binding.loggedOutLayout.setVisibility(View.GONE);
            home.binding.loggedInLayout.setVisibility(View.VISIBLE);
            home.binding.secondaryActionText.setVisibility(View.VISIBLE);
        }
    }
}
