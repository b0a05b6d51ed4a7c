/*
 * Routes clicks on CreateOrderView's buttons by action code. Confirming depends on static state
 * shared with the login screen. When no session exists, the confirm callback is stored in
 * LoginActivity.loginCallback before LoginActivity starts, replacing any callback already stored
 * there.
 */
package app.dialog;

import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.LoginActivity;
import com.telvorix.mymemoir.utils.WXManager;

import app.login.ConfirmListener;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.OrderConfirmCallback;
import app.account.UserSession;
import android.view.View;

/**
 * Click handling for {@link CreateOrderView}: action 0 confirms the order, sending the user
 * to log in first when needed; any other action opens customer service in the WeChat mini program.
 */
public final class OrderDialogClickListener implements View.OnClickListener{

        public final int action;
        public final CreateOrderView dialog;

        public OrderDialogClickListener(CreateOrderView dialog, int action) {
            this.action = action;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            switch (this.action) {
                case 0: {
                    // With a null orderSummary the confirm button does nothing and the view stays
                    // open.
                    OrderConfirmCallback callback = dialog.orderSummary;
                    if (callback != null) {
                        // holder.owner must be a CreateOrderActivity, otherwise this cast throws
                        // ClassCastException.
                        CreateOrderActivity act = (CreateOrderActivity) callback.holder.owner;
                        // A fresh callback wrapping the same holder as orderSummary serves both
                        // paths, whether it runs now or is handed to the login screen.
                        OrderConfirmCallback finalCallback = new OrderConfirmCallback(callback.holder);
                        ConfirmListener previousCallback = LoginActivity.loginCallback;
                        if (UserSession.isLoggedIn()) {
                            finalCallback.onConfirm(true);
                        } else {
                            LoginActivity.loginCallback = finalCallback;
                            BaseActivity.startActivity(act, LoginActivity.class);
                        }
                        // The view closes whether confirmation ran immediately or now waits on
                        // login.
                        dialog.dismiss();
                    }
                    return;
                }

                default:
                    // Opens the customer service page at the mini program path
                    // /pages_my/customerService, using the view's context.
                    WXManager.getInstance(dialog.context).launchMicroApp("YOUR_MINI_PROGRAM_ID", "/pages_my/customerService");
                    return;
            }
        }
    }
