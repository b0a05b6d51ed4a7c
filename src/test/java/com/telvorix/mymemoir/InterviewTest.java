/*
 * Drives the interview screens end to end against the backend held by AppTest. User tests create
 * an order, mark it paid in the stored JSON and open the interview list from the order detail.
 * Agency tests start from an order made by project. Both then walk the recording screens, dialogs
 * and permission outcomes, and check what reached the backend. Screens are chained with follow and
 * returnResult, and waitFor polls until asynchronous loading settles. The dictation test feeds
 * recognition events through Robolectric's speech recognizer shadow.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Interviews: the user's rounds and recordings, the agency's recordings and upload, dictation. */
public class InterviewTest extends AppTest {
    /**
     * Logs in the number and creates an order through the backend. It then writes state 100, a pay
     * time and an empty protagonist straight into the backend's stored order before the detail
     * screen loads it.
     */
    private InterviewListActivity userInterviewList(String mobile) throws Exception {
        loggedIn(mobile);
        String id = post("order/createOrder", "{\"packageId\":1,\"attachGoodsItems\":[]}").getAsJsonObject().get("orderId").getAsString();
        JsonObject order = backend.orders.get(id);
        order.addProperty("state", 100);
        order.addProperty("payTime", System.currentTimeMillis());
        order.add("protagonist", new JsonObject());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        // Waits until the detail screen has read the changed state, so the click below acts on the
        // paid order.
        waitFor(() -> detail.status == 100);
        click(detail, R.id.cv_genealogy);
        // The list is started asynchronously, so this waits until an activity start is queued
        // before following it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail, InterviewListActivity.class);
    }

    @Test
    public void userAnswersTheRoundQuestionByQuestion() throws Exception {
        // Granting the microphone up front lets the interview screen record without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterviewListActivity list = userInterviewList("13800000071");
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("您出生在哪里？"));
        // Trying to finish the round while questions are unanswered has to bring up the warning
        // dialog.
        click(list, R.id.primary_button);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("您还有问题未采访，暂不允许完成本来采访。"));
        click(dialog(), R.id.action_submit);
        click(list, R.id.subtitle_text);
        InterviewActivity interview = follow(list, InterviewActivity.class);
        waitFor(() -> "您出生在哪里？".equals(text(interview, R.id.tv_question)));
        // Each click on the record button moves on by one question. After the second of the two
        // questions, the screen finishes with RESULT_OK, and the stored order then holds two
        // answers.
        click(interview, R.id.ivRecording);
        waitFor(() -> "小时候家里有哪些人？".equals(text(interview, R.id.tv_question)));
        click(interview, R.id.ivRecording);
        waitFor(interview::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(interview).getResultCode());
        JsonObject order = backend.orders.get(list.orderId);
        assertEquals(2, order.getAsJsonObject("answers").size());
        // Hands the interview result back to the list, which reloads and shows the re-answer
        // label.
        returnResult(list, interview);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("重新回答"));
        click(list, R.id.subtitle_text);
        // With every question answered, opening a question again shows the notice that all
        // questions are done.
        assertTrue(texts(dialog().getWindow().getDecorView()).toString().contains("您的所有问题已经采访完成"));
        click(dialog(), R.id.action_submit);
        // The primary button now asks for confirmation; submitting it ends the round, and
        // interviewRound on the stored order becomes 1.
        click(list, R.id.primary_button);
        click(dialog(), R.id.action_submit);
        waitFor(list::isFinishing);
        assertEquals(1, order.get("interviewRound").getAsInt());
    }

    @Test
    public void leavingWithAnUnsentRecordingAsksFirst() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterviewListActivity list = userInterviewList("13800000074");
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("您出生在哪里？"));
        click(list, R.id.subtitle_text);
        InterviewActivity interview = follow(list, InterviewActivity.class);
        // Recording starts on its own after the screen opens, with no click.
        waitFor(() -> interview.isRecording);
        // Moving on leaves the current recording unsent, which is what makes back ask before
        // leaving.
        click(interview, R.id.tvNextQuestion);
        interview.onBackPressed();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("当前问题的录音尚未上传，是否上传？"));
        assertFalse(interview.isFinishing());
        // Cancel leaves without uploading: the screen finishes, and the stored order gains no
        // answers.
        click(dialog(), R.id.cancel_button);
        assertTrue(interview.isFinishing());
        assertFalse(backend.orders.get(list.orderId).has("answers") && backend.orders.get(list.orderId).getAsJsonObject("answers").size() > 0);
    }

    @Test
    public void microphoneRefusedForGoodLeadsToTheAppSettings() throws Exception {
        // RECORD_AUDIO is not granted here, so opening a question shows a dialog and requests the
        // permission.
        InterviewListActivity list = userInterviewList("13800000073");
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("您出生在哪里？"));
        click(list, R.id.subtitle_text);
        assertTrue(dialog().isShowing());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        // Replies to the recorded request directly with -1, which is
        // PackageManager.PERMISSION_DENIED. The screen then offers the app settings.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("授权麦克风权限"));
        click(dialog(), R.id.action_submit);
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent has to carry this app's package as the scheme-specific part of its
        // data URI.
        assertEquals(list.getPackageName(), settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void agencyRecordsEachQuestionThenUploadsTheRound() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        loggedIn("13800000072");
        String id = project("周八", 2);
        com.telvorix.mymemoir.activity.AgencyOrderDetailActivity detail = launch(com.telvorix.mymemoir.activity.AgencyOrderDetailActivity.class,
                new Intent().putExtra("extra_order_id", id));
        // The agency detail opens its own interview list, reached through the interview card.
        click(detail, R.id.cv_interview);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        com.telvorix.mymemoir.activity.AgencyInterviewListActivity list = follow(detail, com.telvorix.mymemoir.activity.AgencyInterviewListActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).toString().contains("您出生在哪里？"));
        // Uploading before every question is recorded is refused with a dialog.
        click(list, R.id.primary_button);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("请完成所有问题采访后再统一上传"));
        click(dialog(), R.id.action_submit);
        click(list, R.id.subtitle_text);
        com.telvorix.mymemoir.activity.AgencyInterviewActivity record = follow(list, com.telvorix.mymemoir.activity.AgencyInterviewActivity.class);
        waitFor(() -> "您出生在哪里？".equals(text(record, R.id.tv_question)));
        // The agency screen advances with the next-question link. On the last question it stays
        // put and shows a toast instead.
        click(record, R.id.tvNextQuestion);
        waitFor(() -> "小时候家里有哪些人？".equals(text(record, R.id.tv_question)));
        click(record, R.id.tvNextQuestion);
        assertEquals("当前是最后一个问题", toast());
        click(record, R.id.ivExit);
        waitFor(record::isFinishing);
        // Returning the result makes the list show the re-record label for the round.
        returnResult(list, record);
        assertTrue(texts(list.getWindow().getDecorView()).contains("补录"));
        // The file name starts with this order's id followed by 9, so it shares a prefix with this
        // order's files. Checking that it still exists after the upload shows that files are
        // picked by the whole id.
        java.io.File otherOrder = new java.io.File(com.telvorix.mymemoir.utils.MediaDataManager.getInstance().getAudioFileDirPath(),
                "guide_mm_" + id + "9_1_1_1000_1.pcm");
        assertTrue(otherOrder.createNewFile());
        click(list, R.id.primary_button);
        click(dialog(), R.id.action_submit);
        waitFor(list::isFinishing);
        assertTrue(otherOrder.exists());
        JsonObject order = backend.orders.get(id);
        assertEquals(1, order.get("interviewRound").getAsInt());
        // At least one file whose name starts with voice has to reach the backend's file store.
        assertTrue(backend.files.keySet().stream().anyMatch(name -> name.startsWith("voice")));
    }

    @Test
    public void dictationFillsTheFeedbackField() {
        com.telvorix.mymemoir.activity.OutlineFeedbackActivity feedback = launch(com.telvorix.mymemoir.activity.OutlineFeedbackActivity.class,
                new Intent().putExtra("extra_order_id", "o1"));
        type(feedback, R.id.outline_feedback_content_edit, "童年部分");
        // Starting dictation selects the toggle. The recognizer it created is then fetched from
        // the shadow so the test can feed it events.
        click(feedback, R.id.tvRecording);
        assertTrue(feedback.findViewById(R.id.tvRecording).isSelected());
        android.speech.SpeechRecognizer recognizer = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        shadowOf(recognizer).triggerOnReadyForSpeech(new android.os.Bundle());
        android.os.Bundle partial = new android.os.Bundle();
        partial.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of("多写")));
        // A partial result is added after the typed text: 童年部分 plus 多写 gives 童年部分多写.
        shadowOf(recognizer).triggerOnPartialResults(partial);
        idle();
        assertEquals("童年部分多写", text(feedback, R.id.outline_feedback_content_edit));
        android.os.Bundle result = new android.os.Bundle();
        result.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new java.util.ArrayList<>(java.util.List.of("多写老家")));
        // The final result replaces the partial text instead of adding to it, giving 童年部分多写老家
        // rather than 童年部分多写多写老家.
        shadowOf(recognizer).triggerOnResults(result);
        idle();
        assertEquals("童年部分多写老家", text(feedback, R.id.outline_feedback_content_edit));
        // After the final result the toggle is off, and the filled field enables submit.
        assertFalse(feedback.findViewById(R.id.tvRecording).isSelected());
        assertTrue(feedback.findViewById(R.id.tvSubmit).isEnabled());
    }
}
