/*
 * Handles clicks on the order detail screen: mode 0 closes it, and any other mode branches on the
 * clicked view id. The branch copies the order id, opens a step screen, starts payment, sends a
 * request or shows an order dialog. The step rows read state the activity keeps, namely status,
 * refreshing, confirming and paid, and each of them is refused while status is 120. Dialogs are
 * built once and cached on the activity, and network calls go through ApiClient under the activity
 * tag, with OrderDetailCallback2 handling the replies.
 */
package app.memoir.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.api.CommonUtils3;
import app.api.DeviceUtils;
import app.dialog.OrderDetailPage;
import app.dialog.OrderItemsDialog;
import app.net.ApiClient;
import app.util.BundleHelper;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.activity.FillHostInformationActivity;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.activity.LogisticsInfoActivity;
import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.activity.OutlineReviewActivity;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.activity.ShippingAddressActivity;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;
import com.telvorix.mymemoir.utils.AlipayManager;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ToastManager;

import retrofit2.Call;

public final class OrderDetailClickListener
        implements View.OnClickListener {
  public final OrderDetailActivity activity;
  public final int mode;

  public OrderDetailClickListener(OrderDetailActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    OrderDetailActivity activity = this.activity;
    switch (this.mode) {
      case 0:
        int i = OrderDetailActivity.ZERO_VALUE;
        activity.finish();
        return;
      default:
        int i2 = OrderDetailActivity.ZERO_VALUE;
        int id = view.getId();
        // The step rows reuse the agency detail's card ids (cv_*); name_text is the logistics link.
        // Copying the order id works in every status.
        if (id == R.id.copy) {
          AppTextUtil.copyTextToClipboard(activity, activity.orderId, "复制成功");
        } else {
          // While status is 120, every card row in this chain and the shipping row fall out of
          // their branch to the toast at the end; ids that are not status-gated return before
          // reaching it.
          if (id == R.id.edit) {
            // refreshing goes out as extra_is_exist, and the genealogy card below requires the
            // same flag before it proceeds.
            if (activity.status != 120) {
              String str = activity.orderId;
              boolean z = activity.refreshing;
              Bundle bundle = new Bundle();
              bundle.putString("extra_order_id", str);
              bundle.putBoolean("extra_is_exist", z);
              BaseActivity.startActivityWithFlags(activity, FillHostInformationActivity.class, bundle);
              return;
            }
          } else {
            String str3 = activity.tag;
            if (id == R.id.cv_genealogy) {
              int i3 = activity.status;
              if (i3 != 120) {
                // Outside status 120, this card acts only in statuses 100, 110 and 130 and does
                // nothing otherwise. It then needs refreshing to be set, or a toast asks for the
                // host information first; on success it checks the interview status on the server,
                // and OrderDetailCallback2 in mode 4 handles the reply.
                if (i3 != 100 && i3 != 110 && i3 != 130) {
                  return;
                }
                if (activity.refreshing) {
                  String str4 = activity.orderId;
                  OrderDetailCallback2 orderDetailCallback2 = new OrderDetailCallback2(activity, 4);
                  Call<CheckInterviewStatusResponse> call = CommonUtils3.getApi().checkInterviewStatus(str4);
                  ApiClient.getInstance().enqueue(call, orderDetailCallback2, str3);
                  return;
                }
                ToastManager.showToast(activity, "请先填写主人公基本信息");
                return;
              }
            } else if (id == R.id.cv_reading) {
              if (activity.status != 120) {
                String str5 = activity.orderId;
                int i4 = AddIllustrationsActivity.DEFAULT_INDEX;
                BaseActivity.startActivityWithFlags(activity, AddIllustrationsActivity.class, BundleHelper.create("extra_order_id", str5));
                return;
              }
            } else if (id == R.id.cv_notable_figure) {
              if (activity.status != 120) {
                String str6 = activity.orderId;
                // confirming is passed to GenealogyActivity as extra_exist_genealogy.
                boolean z3 = activity.confirming;
                int i5 = GenealogyActivity.NO_FLAG;
                Bundle bundle2 = new Bundle();
                bundle2.putString("extra_order_id", str6);
                bundle2.putBoolean("extra_exist_genealogy", z3);
                BaseActivity.startActivityWithFlags(activity, GenealogyActivity.class, bundle2);
                return;
              }
            } else if (id == R.id.cv_interview) {
              if (activity.status != 120) {
                String str7 = activity.orderId;
                int i6 = MajorEventsReviewActivity.ZERO_VALUE;
                BaseActivity.startActivityWithFlags(activity, MajorEventsReviewActivity.class, BundleHelper.create("extra_order_id", str7));
                return;
              }
            } else if (id == R.id.outline) {
              int i7 = activity.status;
              if (i7 != 120) {
                // The outline opens only in status 140 and the draft only in status 170; any other
                // status returns without a message.
                if (i7 != 140) {
                  return;
                }
                BaseActivity.startActivityWithFlags(activity, OutlineReviewActivity.class, BundleHelper.create("extra_order_id", activity.orderId));
                return;
              }
            } else if (id == R.id.cv_draft) {
              int i8 = activity.status;
              if (i8 != 120) {
                if (i8 != 170) {
                  return;
                }
                String str8 = activity.orderId;
                int i9 = DraftReviewActivity.ZERO_VALUE;
                BaseActivity.startActivityWithFlags(activity, DraftReviewActivity.class, BundleHelper.create("extra_order_id", str8));
                return;
              }
            } else {
              if (id != R.id.confirm_shipping) {
                Dialog dialog;
                // The items dialog is created on first use with an OrderActionHelper in mode 0,
                // which cancels an unpaid order, and is then cached in activity.helper; both
                // dialog rows share the show call below.
                if (id == R.id.purchase_items) {
                  if (activity.helper == null) {
                    activity.helper = new OrderItemsDialog(activity, new OrderActionHelper(activity, 0));
                  }
                  dialog = activity.helper;
                } else {
                  if (id == R.id.confirm_payment || id == R.id.continue_payment) {
                    // Both payment buttons need the checked app package to be installed; otherwise
                    // a toast is shown and no payment starts.
                    if (!CommonUtils.isInstallApk("com.eg.android.AlipayGphone")) {
                      ToastManager.showToast(activity, 2131755050);
                      return;
                    }
                    // The result callback is set on the shared manager before payOrderByApp runs,
                    // so the outcome reaches the activity's pay result callback.
                    AlipayManager alipayManager = AlipayManager.getInstance(activity);
                    activity.alipayManager = alipayManager;
                    alipayManager.setPayResultCallback(activity.alipayPayCallback);
                    activity.alipayManager.payOrderByApp(activity.orderId);
                    return;
                  }
                  if (id == R.id.feedback2) {
                    String str10 = activity.orderId;
                    // feedback2 posts blankOrder for this order, and OrderDetailCallback2 in mode
                    // 3 handles the reply.
                    OrderDetailCallback2 orderDetailCallback22 = new OrderDetailCallback2(activity, 3);
                    Call<BooleanResultResponse> call = DeviceUtils.getApi().blankOrder(new OrderIdRequest(str10));
                    ApiClient.getInstance().enqueue(call, orderDetailCallback22, str3);
                    return;
                  }
                  if (id == R.id.guide_pdf) {
                    String str11 = activity.orderId;
                    Bundle bundle4 = new Bundle();
                    // The PDF screen gets no URL and no title, only the order id.
                    bundle4.putString("extra_pdf_url", null);
                    bundle4.putString("extra_pdf_title", null);
                    bundle4.putString("extra_order_id", str11);
                    BaseActivity.startActivityWithFlags(activity, PdfActivity.class, bundle4);
                    return;
                  }
                  if (id == R.id.name_text) {
                    BaseActivity.startActivityWithFlags(activity, LogisticsInfoActivity.class, BundleHelper.create("extra_order_id", activity.orderId));
                    return;
                  }
                  // Any id not handled above returns without a toast.
                  if (id != R.id.more_info) {
                    return;
                  }
                  // The more-info dialog carries an OrderActionHelper in mode 1, the refund path,
                  // and is cached in activity.dialog.
                  if (activity.dialog == null) {
                    activity.dialog = new OrderDetailPage(activity, new OrderActionHelper(activity, 1));
                  }
                  dialog = activity.dialog;
                }
                dialog.show();
                return;
              }
              // paid is sent to the shipping address screen as extra_exist_address.
              if (activity.status != 120) {
                String str9 = activity.orderId;
                boolean z4 = activity.paid;
                Bundle bundle3 = new Bundle();
                bundle3.putString("extra_order_id", str9);
                bundle3.putBoolean("extra_exist_address", z4);
                BaseActivity.startActivityWithFlags(activity, ShippingAddressActivity.class, bundle3);
                return;
              }
            }
          }
          // Only a status-gated row clicked while status is 120 reaches this point.
          ToastManager.showToast(activity, 2131755351);
        }
        return;
    }
  }
}
