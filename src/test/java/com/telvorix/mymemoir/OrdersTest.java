/*
 * Covers the consumer purchase path under Robolectric: choosing a package and add-ons, confirming
 * and paying, what the order detail allows in different states, the shipping address and
 * logistics. PayTask.setPaidForTest decides whether a payment succeeds; it is static, so it is
 * reset after every test. Tests reach the confirmation screen from Home, or they create an order
 * over the API with order(). They then move the order between states by editing the backend's JSON
 * and calling comeBack so the detail picks up the change.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.activity.ListPackageActivity;
import com.telvorix.mymemoir.activity.LoginActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.activity.PackageComparisonActivity;
import com.telvorix.mymemoir.activity.PackageDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The consumer chain: packages, add-ons, confirming and paying, the order and its delivery. */
public class OrdersTest extends AppTest {
    @After
    public void unpaid() {
        // The paid flag is static, so it must not carry into the next test.
        PayTask.setPaidForTest(false);
    }

    private static void alipayInstalled() {
        PackageInfo alipay = new PackageInfo();
        // Only the package name is set, which is enough for the package manager shadow to report
        // the Alipay app as installed.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** The memoir packages, opened from Home's bar. */
    private ListPackageActivity packages() {
        com.telvorix.mymemoir.activity.HomeActivity home = launch(com.telvorix.mymemoir.activity.HomeActivity.class);
        click(home, R.id.rl_map);
        return follow(home, ListPackageActivity.class);
    }

    /** From the package list to the order confirmation, with the first package and one add-on. */
    private CreateOrderActivity confirmation() {
        ListPackageActivity list = packages();
        RecyclerView packages = list.findViewById(R.id.list_package_recycler_view);
        // The first package is preselected and shows 2999. Picking item 1 shows 999, and picking
        // item 0 again restores the first package before continuing.
        assertTrue(text(list, R.id.attach_price_text).contains("2999"));
        clickItem(packages, 1);
        assertTrue(text(list, R.id.attach_price_text).contains("999"));
        clickItem(packages, 0);
        click(list, R.id.button_a);
        ListAttachActivity attach = follow(list, ListAttachActivity.class);
        RecyclerView items = attach.findViewById(R.id.list_attach_recycler_view);
        // The first add-on is added with its own add button, which later makes the total 3198.
        clickItem(items, 0, R.id.attach_add_button);
        click(attach, R.id.tvList);
        return follow(attach, CreateOrderActivity.class);
    }

    @Test
    public void packageListOpensDetailAndComparison() {
        ListPackageActivity list = packages();
        RecyclerView packages = list.findViewById(R.id.list_package_recycler_view);
        clickItem(packages, 0);
        // Opens the second package's detail through the detail link inside its list item.
        packages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.detail_text).performClick();
        idle();
        PackageDetailActivity detail = follow(list, PackageDetailActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("电子回忆录"));
        // The comparison screen lists both packages by name.
        click(list, R.id.button_b);
        PackageComparisonActivity compare = follow(list, PackageComparisonActivity.class);
        java.util.List<String> table = texts(compare.getWindow().getDecorView());
        assertTrue(table.contains("经典回忆录"));
        assertTrue(table.contains("电子回忆录"));
    }

    @Test
    public void giftBoxWithoutItsBookIsOfferedWithItBeforeTheOrder() {
        ListPackageActivity list = packages();
        click(list, R.id.button_a);
        ListAttachActivity attach = follow(list, ListAttachActivity.class);
        RecyclerView items = attach.findViewById(R.id.list_attach_recycler_view);
        // Ticking item 1 on its own does not add it. Its quantity under key 12 stays 0
        // (getOrDefault covers the missing key), and a dialog offers to print an extra copy.
        // Confirming sets both 11 and 12 to 1.
        clickItem(items, 1, R.id.check_view);
        assertEquals(0, (int) attach.adapter.quantities.getOrDefault(12, 0));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("加印一册"));
        click(dialog(), R.id.action_submit);
        assertEquals(1, (int) attach.adapter.quantities.get(11));
        assertEquals(1, (int) attach.adapter.quantities.get(12));
        click(attach, R.id.tvList);
        follow(attach, CreateOrderActivity.class);
    }

    @Test
    public void confirmingLoggedOutLogsInThenCreatesTheOrderAndAnUnpaidOneShowsSo() {
        alipayInstalled();
        CreateOrderActivity create = confirmation();
        java.util.List<String> shown = texts(create.getWindow().getDecorView());
        // 3198 is the 2999 package plus the first add-on at 199. The first instalment is half of
        // that, 1599.
        assertTrue(shown.contains("¥3198"));
        assertTrue(shown.contains("第1期需支付定金：¥1599"));
        // The dialog's cancel-button choice reports that its app is not installed. The confirm
        // button then goes on with the Alipay route.
        click(create, R.id.info_layout);
        click(dialog(), R.id.cancel_button);
        assertEquals("未安装微信", toast());
        click(dialog(), R.id.confirm_button);
        // Logged out, confirming goes through one-key login. With payment left unpaid, the screen
        // closes with the payment-cancelled toast and opens the order detail.
        LoginTest.oneKeyLogin(this, create, "13800000051");
        waitFor(create::isFinishing);
        assertEquals(create.getString(R.string.app_order_price_result_cancel), toast());
        OrderDetailActivity detail = follow(create, OrderDetailActivity.class);
        com.google.gson.JsonObject order = backend.orders.get(detail.orderId);
        // totalAmount is stored in hundredths, so 3198 becomes 319800. State 0 is shown as waiting
        // for the first instalment.
        assertEquals(319800, order.get("totalAmount").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("第1期待支付：¥1599"));
        click(detail, R.id.purchase_items);
        Dialog reasons = dialog();
        // The cancel dialog refuses to submit without a reason. After the first reason is chosen,
        // the order moves to state 500.
        click(reasons, R.id.order_items_caption_text);
        assertEquals(detail.getString(R.string.select_reason), toast());
        clickItem(reasons.findViewById(R.id.order_items_recycler), 0, R.id.labelText);
        click(reasons, R.id.order_items_caption_text);
        waitFor(() -> order.get("state").getAsInt() == 500);
    }

    /**
     * Logs in, installs the payment app and creates an order for package 1 with no add-ons over
     * the API. It then opens the order's detail and waits until the detail knows its id and the
     * backend holds the order.
     */
    private OrderDetailActivity order(String mobile) throws Exception {
        loggedIn(mobile);
        alipayInstalled();
        String id = post("order/createOrder", "{\"packageId\":1,\"attachGoodsItems\":[]}").getAsJsonObject().get("orderId").getAsString();
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new android.content.Intent().putExtra("extra_order_id", id));
        waitFor(() -> detail.orderId != null && backend.orders.get(id) != null);
        return detail;
    }

    @Test
    public void payingFromTheDetailThenRefundingWithinTwoDays() throws Exception {
        OrderDetailActivity detail = order("13800000052");
        com.google.gson.JsonObject order = backend.orders.get(detail.orderId);
        // Payment is set to succeed, so confirming payment moves the order to state 100 and shows
        // the success toast.
        PayTask.setPaidForTest(true);
        click(detail, R.id.confirm_payment);
        waitFor(() -> order.get("state").getAsInt() == 100);
        waitFor(() -> detail.getString(R.string.order_detail_tips_alipay_pay_success).equals(toast()));
        // Copy puts the order id on the clipboard.
        click(detail, R.id.copy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) detail.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(detail.orderId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.edit);
        follow(detail, com.telvorix.mymemoir.activity.FillHostInformationActivity.class);
        // The order is paid but has no protagonist yet, so the family tree is refused with a
        // prompt to fill in the protagonist first.
        click(detail, R.id.cv_genealogy);
        assertEquals("请先填写主人公基本信息", toast());
        click(detail, R.id.more_info);
        // Asking for a refund with the first reason right after paying moves the order to state
        // 510.
        Dialog refund = dialog();
        clickItem(refund.findViewById(R.id.recycler), 0, R.id.labelText);
        click(refund, R.id.empty_text);
        waitFor(() -> order.get("state").getAsInt() == 510);
    }

    @Test
    public void balanceDueBlocksTheMemoirStepsAndRefundEndsAfterTwoDays() throws Exception {
        OrderDetailActivity detail = order("13800000053");
        com.google.gson.JsonObject order = backend.orders.get(detail.orderId);
        order.addProperty("state", 120);
        // A payTime 49 hours back is one hour past two days.
        order.addProperty("payTime", System.currentTimeMillis() - java.util.concurrent.TimeUnit.HOURS.toMillis(49));
        comeBack(detail);
        waitFor(() -> detail.status == 120);
        click(detail, R.id.edit);
        // At state 120 the protagonist edit is refused as not available.
        assertEquals(detail.getString(R.string.action_not_available), toast());
        click(detail, R.id.more_info);
        Dialog refund = dialog();
        clickItem(refund.findViewById(R.id.recycler), 0, R.id.labelText);
        click(refund, R.id.empty_text);
        // This time the refund request is refused with refund_no_reason, and the stored state
        // stays at 120.
        assertEquals(detail.getString(R.string.refund_no_reason), toast());
        assertEquals(120, order.get("state").getAsInt());
    }

    @Test
    public void shippingAddressIsSavedAndLoadedAgain() throws Exception {
        OrderDetailActivity detail = order("13800000054");
        com.google.gson.JsonObject order = backend.orders.get(detail.orderId);
        order.addProperty("state", 100);
        comeBack(detail);
        click(detail, R.id.confirm_shipping);
        com.telvorix.mymemoir.activity.ShippingAddressActivity address = follow(detail, com.telvorix.mymemoir.activity.ShippingAddressActivity.class);
        // The save control is the view with id iv_share. It stays disabled while the region is
        // unset, even with name, mobile and street typed.
        android.view.View save = address.findViewById(R.id.iv_share);
        type(address, R.id.receiver_name_input, "王芳");
        type(address, R.id.mobile_input, "13700000000");
        type(address, R.id.address_input, "长安街1号");
        assertFalse(save.isEnabled());
        pickRegion(address, R.id.region_text);
        assertTrue(save.isEnabled());
        click(address, R.id.iv_share);
        waitFor(address::isFinishing);
        assertEquals("王芳", order.getAsJsonObject("address").get("receiverName").getAsString());
        assertEquals("13700000000", order.getAsJsonObject("address").get("mobile").getAsString());
        // Reopening loads the saved address, with save already enabled.
        comeBack(detail);
        click(detail, R.id.confirm_shipping);
        com.telvorix.mymemoir.activity.ShippingAddressActivity again = follow(detail, com.telvorix.mymemoir.activity.ShippingAddressActivity.class);
        waitFor(() -> "王芳".equals(text(again, R.id.receiver_name_input)));
        assertEquals("长安街1号", text(again, R.id.address_input));
        assertTrue(again.findViewById(R.id.iv_share).isEnabled());
        // The second save changes only the street, and the district set by the earlier region pick
        // stays in the stored address.
        type(again, R.id.address_input, "长安街2号");
        click(again, R.id.iv_share);
        waitFor(again::isFinishing);
        assertEquals("东城区", order.getAsJsonObject("address").get("district").getAsString());
    }

    @Test
    public void deliveredOrderShowsItsLogistics() throws Exception {
        OrderDetailActivity detail = order("13800000055");
        com.google.gson.JsonObject order = backend.orders.get(detail.orderId);
        order.addProperty("state", 180);
        order.addProperty("payTime", System.currentTimeMillis());
        comeBack(detail);
        // At state 180 the logistics entry, name_text, is visible.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.name_text).getVisibility());
        click(detail, R.id.name_text);
        com.telvorix.mymemoir.activity.LogisticsInfoActivity logistics = follow(detail, com.telvorix.mymemoir.activity.LogisticsInfoActivity.class);
        // The expected tracking number is SF, then the order id without its first character, then
        // 0001.
        String number = "SF" + detail.orderId.substring(1) + "0001";
        waitFor(() -> text(logistics, R.id.text_view).contains(number));
        // More than three text views on the logistics screen means tracking steps are listed under
        // the number.
        assertTrue(texts(logistics.getWindow().getDecorView()).size() > 3);
        click(logistics, R.id.tvCopy);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) logistics.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
