/*
 * Drives the memoir-content screens end to end under Robolectric: the protagonist form reached
 * from a paid order, the family tree with its host and relatives, and the list of major events
 * with editing, deleting and error reports. Each test logs in with its own mobile number and gets
 * an order either over the backend API or through the AppTest project helper, sometimes editing
 * the stored JSON directly. It then clicks through the activities with the shared helpers and
 * checks both the text on screen and the JSON the backend stored. pickYear, clickMember and
 * majorEvents hold steps that the tests share.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvorix.mymemoir.activity.AddHostInfoActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.FillHostInformationActivity;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;

import org.junit.Test;

/** The protagonist, the family tree and the major events of a memoir. */
public class MemoirTest extends AppTest {
    /**
     * Opens the year wheel from the view with the given id, moves it to index and confirms the
     * dialog. NumberPicker.setValue does not notify its OnValueChangeListener, so the dialog only
     * learns the new choice because the listener is invoked by hand.
     */
    private static void pickYear(android.app.Activity activity, int id, int index) {
        click(activity, id);
        Dialog years = dialog();
        NumberPicker wheel = years.findViewById(R.id.wheel);
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        click(years, R.id.action_submit);
    }

    @Test
    public void protagonistInfoIsCheckedSavedAndLoadedAgain() throws Exception {
        loggedIn("13800000081");
        // The order is created over the API, then its stored JSON is switched to state 100 with a
        // fresh payTime. State 100 is the paid state seen in the orders tests, and it lets the
        // edit action open the protagonist form.
        String id = post("order/createOrder", "{\"packageId\":1,\"attachGoodsItems\":[]}").getAsJsonObject().get("orderId").getAsString();
        JsonObject order = backend.orders.get(id);
        order.addProperty("state", 100);
        order.addProperty("payTime", System.currentTimeMillis());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        // The detail loads its order asynchronously, so the edit click waits until the detail's
        // status has caught up with the state set above.
        waitFor(() -> detail.status == 100);
        click(detail, R.id.edit);
        FillHostInformationActivity fill = follow(detail, FillHostInformationActivity.class);
        type(fill, R.id.filter_input, "李秀英");
        // A name alone is refused with the toast asking for the rest of the protagonist's details,
        // and the form stays open.
        click(fill, R.id.tv_submit);
        assertEquals("请补充主人公信息", toast());
        click(fill, R.id.female_option);
        // Wheel index 10 is saved as yearOfBirth 1940, as the assertion below checks.
        pickYear(fill, R.id.birth_view, 10);
        pickRegion(fill, R.id.tv_select_address);
        click(fill, R.id.tv_submit);
        // The form finishing marks a successful save, after which the backend's order JSON holds
        // the protagonist object.
        waitFor(fill::isFinishing);
        assertEquals("李秀英", order.getAsJsonObject("protagonist").get("realName").getAsString());
        assertEquals(1940, order.getAsJsonObject("protagonist").get("yearOfBirth").getAsInt());
        // Returning to the detail shows the filled-in label; opening the form again brings the
        // name, the year and the selected gender back from the backend.
        comeBack(detail);
        waitFor(() -> "已填写".equals(text(detail, R.id.rating_text)));
        click(detail, R.id.edit);
        FillHostInformationActivity again = follow(detail, FillHostInformationActivity.class);
        waitFor(() -> "李秀英".equals(text(again, R.id.filter_input)));
        assertTrue(text(again, R.id.birth_view).contains("1940"));
        assertTrue(again.findViewById(R.id.female_option).isSelected());
    }

    @Test
    public void familyTreeStartsWithTheHostThenShowsIt() throws Exception {
        loggedIn("13800000082");
        String id = project("吴九", 3);
        AgencyOrderDetailActivity detail = launch(AgencyOrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        click(detail, R.id.cv_genealogy);
        GenealogyActivity tree = follow(detail, GenealogyActivity.class);
        // Before any member exists, the tree shows its empty text.
        assertEquals(android.view.View.VISIBLE, tree.findViewById(R.id.empty_text).getVisibility());
        click(tree, R.id.add_button);
        AddHostInfoActivity host = follow(tree, AddHostInfoActivity.class);
        // Submitting checks the fields in a fixed order: name, then gender, then a place in the
        // sequence list. Each refusal shows the string for the first missing one.
        click(host, R.id.action_submit);
        assertEquals(host.getString(R.string.edit_name), toast());
        type(host, R.id.filter_input, "吴九");
        type(host, R.id.search_input, "郑十");
        click(host, R.id.action_submit);
        assertEquals(host.getString(R.string.select_gender), toast());
        click(host, R.id.male_option);
        click(host, R.id.action_submit);
        assertEquals(host.getString(R.string.select_site), toast());
        clickItem(host.findViewById(R.id.sequence_recycler), 1, R.id.sequence_subtitle_text);
        click(host, R.id.action_submit);
        // The host form's result is delivered back to the tree before the tree is checked for the
        // new member.
        returnResult(tree, host);
        // Names in the tree are drawn through AppTextUtil.getVerticalString, so the expected text
        // goes through the same conversion before it is searched for.
        waitFor(() -> texts(tree.getWindow().getDecorView()).contains(com.telvorix.mymemoir.utils.AppTextUtil.getVerticalString("吴九")));
        assertFalse(tree.findViewById(R.id.empty_text).getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, backend.orders.get(id).getAsJsonArray("members").size());
    }

    @Test
    public void relativeIsAddedCheckedAndDeleted() throws Exception {
        loggedIn("13800000083");
        String id = project("冯一", 3);
        // The host is saved directly over the API as generation 0, and the tree opens with
        // extra_exist_genealogy set, which skips the host form.
        post("agency/genealogyMember/save", "{\"orderId\":\"" + id + "\",\"gender\":0,\"member\":{\"generation\":0,"
                + "\"relationshipType\":0,\"seq\":1,\"memberName\":\"冯一\"}}");
        GenealogyActivity tree = launch(GenealogyActivity.class, new Intent().putExtra("extra_order_id", id).putExtra("extra_exist_genealogy", true));
        click(tree, R.id.add_button);
        com.telvorix.mymemoir.activity.AddGenealogyMemberActivity relative = follow(tree, com.telvorix.mymemoir.activity.AddGenealogyMemberActivity.class);
        RecyclerView titles = relative.findViewById(R.id.title_recycler);
        // Title item 2 is the relative that the later checks treat as the father: the sequence
        // toast asks for the father's place, and the stored member has generation -1.
        clickItem(titles, 2, R.id.title_item_caption_text);
        click(relative, R.id.confirm_button);
        assertEquals("姓名不能为空", toast());
        type(relative, R.id.member_name_input, "冯父");
        type(relative, R.id.spouse_name_input, "陈母");
        click(relative, R.id.confirm_button);
        assertEquals("请选择父亲在家中的排序", toast());
        clickItem(relative.findViewById(R.id.sequence_recycler), 0, R.id.sequence_subtitle_text);
        click(relative, R.id.confirm_button);
        returnResult(tree, relative);
        // Two members after saving, the host and the father. The spouse name does not add a third
        // member, though the tree shows both the father and the mother labels.
        waitFor(() -> backend.orders.get(id).getAsJsonArray("members").size() == 2);
        waitFor(() -> texts(tree.getWindow().getDecorView()).contains(com.telvorix.mymemoir.utils.AppTextUtil.getVerticalString("冯父")));
        java.util.List<String> shown = texts(tree.getWindow().getDecorView());
        assertTrue(shown.contains(com.telvorix.mymemoir.utils.AppTextUtil.getVerticalString("父亲")));
        assertTrue(shown.contains(com.telvorix.mymemoir.utils.AppTextUtil.getVerticalString("母亲")));
        JsonObject father = backend.orders.get(id).getAsJsonArray("members").get(1).getAsJsonObject();
        // Generation -1 puts the father one step above the host's generation 0.
        assertEquals(-1, father.get("generation").getAsInt());
        clickMember(tree, "冯父");
        com.telvorix.mymemoir.activity.AddGenealogyMemberActivity edit = follow(tree, com.telvorix.mymemoir.activity.AddGenealogyMemberActivity.class);
        assertEquals("冯父", text(edit, R.id.member_name_input));
        // Deleting from the reopened form and delivering its result brings the stored members back
        // to one.
        click(edit, R.id.btnDelete);
        returnResult(tree, edit);
        waitFor(() -> backend.orders.get(id).getAsJsonArray("members").size() == 1);
    }

    /**
     * Finds the first view whose text is the vertical form of the name, then climbs its parents to
     * the nearest view with a click listener, because the label may sit inside a clickable card.
     * If no view shows the name, found.get(0) throws. idle lets the started activity come up
     * before the caller follows it.
     */
    private static void clickMember(GenealogyActivity tree, String name) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        tree.getWindow().getDecorView().findViewsWithText(found, com.telvorix.mymemoir.utils.AppTextUtil.getVerticalString(name),
                android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View member = found.get(0);
        while (!member.hasOnClickListeners()) {
            member = (android.view.View) member.getParent();
        }
        assertTrue(member.performClick());
        idle();
    }

    /**
     * Logs in, creates a project and pushes two chronicle entries straight into its stored JSON
     * before the detail is launched, so the review list loads both. It returns once the second
     * entry's content is on screen. Callers rely on the order: item 0 is the 1950 entry and item 1
     * is the 1968 one.
     */
    private com.telvorix.mymemoir.activity.MajorEventsReviewActivity majorEvents(String mobile) throws Exception {
        loggedIn(mobile);
        String id = project("褚二", 3);
        com.google.gson.JsonArray chronicle = backend.orders.get(id).getAsJsonArray("chronicle");
        chronicle.add(com.google.gson.JsonParser.parseString("{\"id\":1,\"eventTime\":\"1950年\",\"content\":\"出生\"}"));
        chronicle.add(com.google.gson.JsonParser.parseString("{\"id\":2,\"eventTime\":\"1968年\",\"content\":\"参加工作\"}"));
        AgencyOrderDetailActivity detail = launch(AgencyOrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        click(detail, R.id.cv_notable_figure);
        com.telvorix.mymemoir.activity.MajorEventsReviewActivity events = follow(detail, com.telvorix.mymemoir.activity.MajorEventsReviewActivity.class);
        waitFor(() -> texts(events.getWindow().getDecorView()).contains("参加工作"));
        return events;
    }

    @Test
    public void majorEventIsEditedCheckedAndDeleted() throws Exception {
        com.telvorix.mymemoir.activity.MajorEventsReviewActivity events = majorEvents("13800000084");
        String id = events.orderId;
        // Item 1 opens the 1968 entry, as the prefilled date confirms.
        clickItem(events.findViewById(R.id.major_events_review_recycler_view), 1);
        com.telvorix.mymemoir.activity.EditChronicleActivity edit = follow(events, com.telvorix.mymemoir.activity.EditChronicleActivity.class);
        assertEquals("1968年", text(edit, R.id.date_input));
        type(edit, R.id.date_input, "");
        // Clicking the date label submits the edit. An empty date is refused first, then empty
        // content, each with its own toast.
        click(edit, R.id.date_label);
        assertEquals("年代不能为空", toast());
        type(edit, R.id.date_input, "1969年");
        type(edit, R.id.content_input, "");
        click(edit, R.id.date_label);
        assertEquals("事件不能为空", toast());
        type(edit, R.id.content_input, "进厂工作");
        click(edit, R.id.date_label);
        waitFor(edit::isFinishing);
        assertEquals("大事记修改成功", toast());
        returnResult(events, edit);
        waitFor(() -> texts(events.getWindow().getDecorView()).contains("进厂工作"));
        // Item 0 is opened for deletion. The time label asks in a dialog, and confirming leaves
        // one of the two stored entries.
        clickItem(events.findViewById(R.id.major_events_review_recycler_view), 0);
        com.telvorix.mymemoir.activity.EditChronicleActivity delete = follow(events, com.telvorix.mymemoir.activity.EditChronicleActivity.class);
        click(delete, R.id.time_label);
        click(dialog(), R.id.action_submit);
        waitFor(delete::isFinishing);
        assertEquals(1, backend.orders.get(id).getAsJsonArray("chronicle").size());
    }

    @Test
    public void wrongMajorEventIsReported() throws Exception {
        com.telvorix.mymemoir.activity.MajorEventsReviewActivity events = majorEvents("13800000085");
        clickItem(events.findViewById(R.id.major_events_review_recycler_view), 0, R.id.chronicle_report);
        com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity report = follow(events, com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity.class);
        // Submitting with nothing typed is refused with the required-input string.
        click(report, R.id.action_submit);
        assertEquals(report.getString(R.string.please_input_required), toast());
        type(report, R.id.content_edit, "出生年份");
        // Recording permission is granted first. The voice button stays selected while the
        // recognizer listens.
        org.robolectric.Shadows.shadowOf(report.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        click(report, R.id.voiceButton);
        assertTrue(report.findViewById(R.id.voiceButton).isSelected());
        // The shadow of the latest SpeechRecognizer drives its callbacks by hand, ready first and
        // then a single result. After the result the button is no longer selected.
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnReadyForSpeech(new android.os.Bundle());
        android.os.Bundle said = new android.os.Bundle();
        said.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of("应为1949年")));
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(said);
        idle();
        assertFalse(report.findViewById(R.id.voiceButton).isSelected());
        click(report, R.id.action_submit);
        waitFor(report::isFinishing);
        // The stored feedback is the typed text followed by the recognized phrase: 出生年份 plus
        // 应为1949年.
        assertEquals("出生年份应为1949年", backend.orders.get(events.orderId).getAsJsonArray("chronicle").get(0).getAsJsonObject().get("feedback").getAsString());
    }
}
