/*
 * Receives API results for the order detail screen, with the int given at construction naming the
 * request. Type 0 is the order detail load; types 1 to 3 return a boolean result for cancel,
 * delete and retreat confirmation; any other value is the interview status check. The order load
 * copies response fields onto the activity and rebuilds the progress list of its
 * ContentListAdapter, highlighting one step. It then enables, disables and labels each action row,
 * and chooses which status section to show, starting the countdown handler when needed. Every
 * handler returns early once the activity is gone, and errors only show a toast.
 */
package app.memoir.ui;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.binding.MemoirDetailBinding;
import app.event.EventMessage;
import app.net.ApiCallback;
import app.util.BundleHelper;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;
import com.telvorix.mymemoir.retrofit.response.OrderDetailResponse;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.NumberUtil;
import com.telvorix.mymemoir.utils.ToastManager;
import org.greenrobot.eventbus.EventBus;

public final class OrderDetailCallback2 extends ApiCallback {
    /**
     * The caller must match this to the request, because onSuccess casts the result according to
     * this value. A mismatched type and response would throw ClassCastException.
     */
    public final int type;
    public final OrderDetailActivity activity;

    public OrderDetailCallback2(OrderDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException e) {
        // Every type behaves the same way: the server's message is toasted only while the activity
        // is still alive.
        switch (this.type) {
            case 0:
                OrderDetailActivity orderDetailActivity = this.activity;
                if (!orderDetailActivity.isActivityGone()) {
                    ToastManager.showToast(orderDetailActivity, e.getMessage());
                    return;
                }
                return;
            case 1:
                OrderDetailActivity orderDetailActivity2 = this.activity;
                if (!orderDetailActivity2.isActivityGone()) {
                    ToastManager.showToast(orderDetailActivity2, e.getMessage());
                    return;
                }
                return;
            case 2:
                OrderDetailActivity orderDetailActivity3 = this.activity;
                if (!orderDetailActivity3.isActivityGone()) {
                    ToastManager.showToast(orderDetailActivity3, e.getMessage());
                    return;
                }
                return;
            case 3:
                OrderDetailActivity orderDetailActivity4 = this.activity;
                if (!orderDetailActivity4.isActivityGone()) {
                    ToastManager.showToast(orderDetailActivity4, e.getMessage());
                    return;
                }
                return;
            default:
                OrderDetailActivity orderDetailActivity5 = this.activity;
                if (!orderDetailActivity5.isActivityGone()) {
                    ToastManager.showToast(orderDetailActivity5, e.getMessage());
                    return;
                }
                return;
        }
    }

    /**
     * Serves types 1 to 3, and ignores a null response or a false result without any message.
     * Types 1 and 2 toast and then reload the order; any other type toasts and closes the screen
     * instead.
     */
    public final void onSuccess(BooleanResultResponse booleanResultResponse) {
        int i = this.type;
        if (i == 1) {
            OrderDetailActivity orderDetailActivity = this.activity;
            if (!orderDetailActivity.isActivityGone() && booleanResultResponse != null && booleanResultResponse.isResult()) {
                EventBus.getDefault().post(new EventMessage(3));
                ToastManager.showToast(orderDetailActivity, R.string.order_detail_float_cancel_success);
                orderDetailActivity.loadOrderDetail();
            }
        } else if (i == 2) {
            OrderDetailActivity orderDetailActivity2 = this.activity;
            if (!orderDetailActivity2.isActivityGone() && booleanResultResponse != null && booleanResultResponse.isResult()) {
                EventBus.getDefault().post(new EventMessage(3));
                ToastManager.showToast(orderDetailActivity2, R.string.order_detail_float_delete_success);
                orderDetailActivity2.loadOrderDetail();
            }
        } else {
            OrderDetailActivity orderDetailActivity3 = this.activity;
            if (!orderDetailActivity3.isActivityGone() && booleanResultResponse != null && booleanResultResponse.isResult()) {
                EventBus.getDefault().post(new EventMessage(3));
                ToastManager.showToast(orderDetailActivity3, R.string.order_detail_float_confirm_retreat);
                orderDetailActivity3.finish();
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        if (i == 0) {
            OrderDetailResponse orderDetailResponse = (OrderDetailResponse) obj;
            OrderDetailActivity orderDetailActivity = this.activity;
            // A null response leaves the screen exactly as it was.
            if (orderDetailActivity.isActivityGone() || orderDetailResponse == null) {
                return;
            }
            // status drives the branches below. lastRequestTime, taken from the pay time, is later
            // compared with the clock to decide whether the countdown is shown.
            orderDetailActivity.status = orderDetailResponse.getState();
            orderDetailActivity.paid = orderDetailResponse.isExistAddress();
            orderDetailActivity.lastRequestTime = orderDetailResponse.getPayTime();
            orderDetailActivity.refreshing = orderDetailResponse.isExistProtagonist();
            orderDetailActivity.confirming = orderDetailResponse.isExistGenealogy();
            int i2 = orderDetailActivity.status;
            // before the interviews are done, four rounds are shown
            int interviewRound = (i2 <= 130 || i2 >= 500) ? 4 : orderDetailResponse.getInterviewRound();
            // interviewRound, which is clamped to 4 outside states 131 to 499, sizes the list.
            // interviewRound2 is the raw round from the response and is used only for the
            // highlight at state 130.
            ContentListAdapter contentListAdapter = orderDetailActivity.adapter;
            int interviewRound2 = orderDetailResponse.getInterviewRound();
            int state = orderDetailResponse.getState();
            ((java.util.List) contentListAdapter.data).clear();
            ((java.util.List) contentListAdapter.data).add("前采");
            ((java.util.List) contentListAdapter.data).add("第一轮\n采访");
            ((java.util.List) contentListAdapter.data).add("支付\n尾款");
            // The list has three fixed steps, then rounds 2 to interviewRound, then five closing
            // steps, so its size is interviewRound + 7 and its last index is interviewRound + 6.
            // With interviewRound 4 it holds 11 entries; with interviewRound 1 the loop adds
            // nothing.
            for (int i3 = 2; i3 < interviewRound + 1; i3++) {
                ((java.util.List) contentListAdapter.data).add("第" + NumberUtil.int2chineseNum(i3) + "轮\n采访");
            }
            ((java.util.List) contentListAdapter.data).add("客户确认\n传记大纲");
            ((java.util.List) contentListAdapter.data).add("编写初稿");
            ((java.util.List) contentListAdapter.data).add("传记文字\n润色");
            ((java.util.List) contentListAdapter.data).add("客户确认\n初稿");
            ((java.util.List) contentListAdapter.data).add("交付");
            // State 0 and every state from 500 up clear the highlight with -1. A state between the
            // listed ones, such as 105, matches no branch and keeps the previous selectedPosition.
            if (state != 0 && state < 500) {
                if (state == 100) {
                    contentListAdapter.selectedPosition = 0;
                } else if (state == 110) {
                    contentListAdapter.selectedPosition = 1;
                } else if (state == 120) {
                    contentListAdapter.selectedPosition = 2;
                } else if (state == 130) {
                    // Uses the raw round, so round 2 gives index 3, the second-round entry that
                    // follows the payment step.
                    contentListAdapter.selectedPosition = interviewRound2 + 1;
                } else if (state == 140) {
                    // Steps after the rounds are offset by interviewRound. With 3 rounds the
                    // indexes run pre 0, round one 1, payment 2, round two 3, round three 4, so
                    // state 140 gives 5, the first closing step, and any state above 170 gives 9,
                    // the delivery step.
                    contentListAdapter.selectedPosition = interviewRound + 2;
                } else if (state == 150) {
                    contentListAdapter.selectedPosition = interviewRound + 3;
                } else if (state == 160) {
                    contentListAdapter.selectedPosition = interviewRound + 4;
                } else if (state == 170) {
                    contentListAdapter.selectedPosition = interviewRound + 5;
                } else if (state > 170) {
                    contentListAdapter.selectedPosition = interviewRound + 6;
                }
            } else {
                contentListAdapter.selectedPosition = -1;
            }
            // The list was cleared and refilled in place, so the whole adapter is redrawn.
            contentListAdapter.notifyDataSetChanged();
            // A cancelled order or state 0 disables every row and gives each the not-started
            // label. The notes row appears only for interview type 0, and the extra row appears
            // only for orders with physical goods.
            if (orderDetailResponse.isOrderCancelled() || orderDetailActivity.status == 0) {
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).ratingLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingText.setText("未开始");
                if (orderDetailResponse.getInterviewType().intValue() == 0) {
                    ((MemoirDetailBinding) orderDetailActivity.binding).notesLayout.setVisibility(View.VISIBLE);
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).notesLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).notesText.setText("未开始");
                } else {
                    ((MemoirDetailBinding) orderDetailActivity.binding).notesLayout.setVisibility(View.GONE);
                }
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).topLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).topText.setText("未开始");
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).bottomLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).bottomText.setText("未开始");
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).photosLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).photosText.setText("未开始");
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).dateLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).dateText.setText("未开始");
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).addressLayout, false);
                ((MemoirDetailBinding) orderDetailActivity.binding).addressText.setText("未开始");
                if (orderDetailResponse.isHavePhysicalGoods()) {
                    ((MemoirDetailBinding) orderDetailActivity.binding).moreLayout.setVisibility(View.VISIBLE);
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).moreLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).bottomValue.setText("未开始");
                } else {
                    ((MemoirDetailBinding) orderDetailActivity.binding).moreLayout.setVisibility(View.GONE);
                }
            } else {
                // In this live-order branch the first row is enabled, and its label shows whether
                // protagonist info exists.
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).ratingLayout, true);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingText.setText(orderDetailResponse.isExistProtagonist() ? "已填写" : "立即填写");
                if (orderDetailResponse.getInterviewType().intValue() == 0) {
                    ((MemoirDetailBinding) orderDetailActivity.binding).notesLayout.setVisibility(View.VISIBLE);
                    int i4 = orderDetailActivity.status;
                    // The notes row is enabled only for states 100 to 130. Above that range it
                    // reads done; below it, not started.
                    if (i4 < 100 || i4 > 130) {
                        orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).notesLayout, false);
                        if (orderDetailActivity.status > 130) {
                            ((MemoirDetailBinding) orderDetailActivity.binding).notesText.setText("已完成");
                        } else {
                            ((MemoirDetailBinding) orderDetailActivity.binding).notesText.setText("未开始");
                        }
                    } else {
                        orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).notesLayout, true);
                        int i5 = orderDetailActivity.status;
                        // State 120 matches neither branch here, so the notes text keeps whatever
                        // it showed before.
                        if (i5 == 100) {
                            ((MemoirDetailBinding) orderDetailActivity.binding).notesText.setText("前采");
                        } else if (i5 == 110 || i5 == 130) {
                            TextView textView = ((MemoirDetailBinding) orderDetailActivity.binding).notesText;
                            StringBuilder sb = new StringBuilder();
                            sb.append("第");
                            sb.append(orderDetailResponse.getInterviewRound());
                            sb.append("轮采访");
                            textView.setText(sb.toString());
                        }
                    }
                } else {
                    ((MemoirDetailBinding) orderDetailActivity.binding).notesLayout.setVisibility(View.GONE);
                }
                // Both of these rows stay editable until the PDF is finished.
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).topLayout, !orderDetailResponse.isFinishPDF());
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).bottomLayout, !orderDetailResponse.isFinishPDF());
                // The chronicle row is editable only while a chronicle exists and neither the PDF
                // nor the chronicle audit is finished. Its label moves from not started, to review
                // now, to done.
                orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).photosLayout, orderDetailResponse.isExistChronicle() && !orderDetailResponse.isFinishPDF() && !orderDetailResponse.isFinishAuditChronicle());
                ((MemoirDetailBinding) orderDetailActivity.binding).photosText.setText(orderDetailResponse.isExistChronicle() ? orderDetailResponse.isFinishAuditChronicle() ? "已完成" : "立即审核" : "未开始");
                // This row is enabled only at state 140. States 150 and 160 still read not
                // started, and 170 or higher reads done.
                int i6 = orderDetailActivity.status;
                if (i6 == 140) {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).dateLayout, true);
                    ((MemoirDetailBinding) orderDetailActivity.binding).dateText.setText("开始审核");
                } else if (i6 < 170) {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).dateLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).dateText.setText("未开始");
                } else {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).dateLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).dateText.setText("已完成");
                }
                int i7 = orderDetailActivity.status;
                // This row can be filled in only at state 170. It reads not started below 170 and
                // done above it.
                if (i7 == 170) {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).addressLayout, true);
                    ((MemoirDetailBinding) orderDetailActivity.binding).addressText.setText("立即填写");
                } else if (i7 < 170) {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).addressLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).addressText.setText("未开始");
                } else {
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).addressLayout, false);
                    ((MemoirDetailBinding) orderDetailActivity.binding).addressText.setText("已完成");
                }
                // For a live order with physical goods the extra row is always enabled, and its
                // label shows whether an address exists.
                if (orderDetailResponse.isHavePhysicalGoods()) {
                    ((MemoirDetailBinding) orderDetailActivity.binding).moreLayout.setVisibility(View.VISIBLE);
                    orderDetailActivity.setLayoutEnabled(((MemoirDetailBinding) orderDetailActivity.binding).moreLayout, true);
                    ((MemoirDetailBinding) orderDetailActivity.binding).bottomValue.setText(orderDetailResponse.isExistAddress() ? "已填写" : "立即填写");
                } else {
                    ((MemoirDetailBinding) orderDetailActivity.binding).moreLayout.setVisibility(View.GONE);
                }
            }
            // Messages left from an earlier load are dropped first, so a reload does not stack
            // countdown messages on top of the previous ones.
            Handler handler = orderDetailActivity.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // One status section is chosen, tested in this order: state 0, state 120, states 180
            // to 190, states from 500, then the countdown while less than TIMEOUT_MILLIS has
            // passed since the pay time. If none of these match, the section is hidden. For 180 to
            // 190, nameText gets 0 (VISIBLE) or 8 (GONE) depending on physical goods.
            int i8 = orderDetailActivity.status;
            // getOrderAmount() is divided by 100 before formatting, so 12345 becomes 123.45. The
            // first format argument is 1 in this branch and 2 in the state 120 branch.
            if (i8 == 0) {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValueLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).phoneText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).infoLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).countdownLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValue.setText(orderDetailActivity.getString(R.string.order_detail_float_state_unpaid, new Object[]{1, AppTextUtil.formatPrice(orderDetailResponse.getOrderAmount() / 100.0f)}));
            } else if (i8 == 120) {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValueLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).phoneText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).infoLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).countdownLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setText(orderDetailActivity.getString(R.string.order_detail_float_state_unpaid, new Object[]{2, AppTextUtil.formatPrice(orderDetailResponse.getOrderAmount() / 100.0f)}));
            } else if (i8 >= 180 && i8 <= 190) {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValueLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).phoneText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).countdownLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).infoLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).nameText.setVisibility(orderDetailResponse.isHavePhysicalGoods() ? 0 : 8);
            } else if (i8 >= 500) {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValueLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).phoneText.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).infoLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).countdownLayout.setVisibility(View.GONE);
            } else if (System.currentTimeMillis() - orderDetailActivity.lastRequestTime < OrderDetailActivity.TIMEOUT_MILLIS) {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).ratingValueLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).footerText.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).phoneText.setVisibility(View.VISIBLE);
                ((MemoirDetailBinding) orderDetailActivity.binding).infoLayout.setVisibility(View.GONE);
                ((MemoirDetailBinding) orderDetailActivity.binding).countdownLayout.setVisibility(View.VISIBLE);
                // The handler is created on first use and kept on the activity, so later loads
                // reuse it after clearing it above. Sending message 0 hands control to
                // MultiTaskHandler built with type 1.
                if (orderDetailActivity.handler == null) {
                    orderDetailActivity.handler = new MultiTaskHandler(orderDetailActivity, 1);
                }
                orderDetailActivity.handler.sendEmptyMessage(0);
            } else {
                ((MemoirDetailBinding) orderDetailActivity.binding).sectionLayout.setVisibility(View.GONE);
            }
        } else if (i == 1) {
            // Types 1 to 3 share the boolean handler, which picks its toast and follow-up action
            // from type.
            onSuccess((BooleanResultResponse) obj);
        } else if (i == 2) {
            onSuccess((BooleanResultResponse) obj);
        } else if (i == 3) {
            onSuccess((BooleanResultResponse) obj);
        } else {
            // Any type above 3 is treated as the interview status check.
            CheckInterviewStatusResponse checkInterviewStatusResponse = (CheckInterviewStatusResponse) obj;
            OrderDetailActivity orderDetailActivity2 = this.activity;
            if (orderDetailActivity2.isActivityGone() || checkInterviewStatusResponse == null) {
                return;
            }
            // When questions are available, the order id is passed in a bundle under
            // extra_order_id. Otherwise the server's own message is shown instead.
            if (checkInterviewStatusResponse.isCanGetInterviewQuestion()) {
                BaseActivity.startActivityWithFlags(orderDetailActivity2, InterviewListActivity.class, BundleHelper.create("extra_order_id", orderDetailActivity2.orderId));
            } else {
                ToastManager.showToast(orderDetailActivity2, checkInterviewStatusResponse.getMessage());
            }
        }
    }
}
