/*
 * Drives the reading side of an order through the UI against the in-memory backend. The outline is
 * reviewed and confirmed, and the draft is read section by section, spoken aloud, given feedback
 * and pictures, and approved. The agency's outline view and the memoir PDF are covered too. The
 * helper orderWithOutline puts an order at state 140, and reader builds on it to reach the draft
 * at state 170. Each test picks its own mobile number, so the accounts and orders it creates don't
 * collide. Some steps write the backend's order JSON directly to skip stages that have no screen
 * of their own here.
 */
package com.telvorix.mymemoir;

import android.view.View;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.activity.OutlineReviewActivity;

import org.junit.Test;

/** The outline, the draft reader with its feedback and pictures, and the PDF. */
public class ReaderTest extends AppTest {
    /** A paid order whose two interview rounds are done, so that its outline is written. */
    private OrderDetailActivity orderWithOutline(String mobile) throws Exception {
        // The new order starts unpaid. Setting state 100 and payTime straight in the backend's
        // JSON marks it paid without going through a payment screen.
        loggedIn(mobile);
        String id = post("order/createOrder", "{\"packageId\":1,\"attachGoodsItems\":[]}").getAsJsonObject().get("orderId").getAsString();
        JsonObject order = backend.orders.get(id);
        order.addProperty("state", 100);
        order.addProperty("payTime", System.currentTimeMillis());
        // Each confirmOrder call closes one interview round, and both rounds are needed for the
        // order to reach 140. The assert below checks that count.
        post("interview/confirmOrder", "{\"orderId\":\"" + id + "\"}");
        post("interview/confirmOrder", "{\"orderId\":\"" + id + "\"}");
        assertEquals(140, order.get("state").getAsInt());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        // The activity loads the order asynchronously, so the helper waits until the screen itself
        // shows 140 before returning.
        waitFor(() -> detail.status == 140);
        return detail;
    }

    @Test
    public void outlineIsReviewedWithFeedbackThenConfirmed() throws Exception {
        OrderDetailActivity detail = orderWithOutline("13800000091");
        click(detail, R.id.outline);
        OutlineReviewActivity review = follow(detail, OutlineReviewActivity.class);
        // The outline text arrives from the backend after the screen opens, so the test waits for
        // one of its headings to be drawn before clicking.
        waitFor(() -> texts(review.getWindow().getDecorView()).contains("第一份工作"));
        click(review, R.id.tvAdjustmentSuggestion);
        OutlineFeedbackActivity feedback = follow(review, OutlineFeedbackActivity.class);
        // Submit stays disabled while the feedback box is empty and turns on once any text is
        // typed.
        assertFalse(feedback.findViewById(R.id.tvSubmit).isEnabled());
        type(feedback, R.id.outline_feedback_content_edit, "第二章请多写童年");
        assertTrue(feedback.findViewById(R.id.tvSubmit).isEnabled());
        click(feedback, R.id.tvSubmit);
        waitFor(feedback::isFinishing);
        // Confirming after feedback must move the server order from 140 to 170.
        click(review, R.id.tvConfirmAdjustment);
        waitFor(review::isFinishing);
        assertEquals(170, backend.orders.get(detail.orderId).get("state").getAsInt());
    }

    private com.telvorix.mymemoir.activity.DraftReviewActivity reader(String mobile) throws Exception {
        OrderDetailActivity detail = orderWithOutline(mobile);
        // finishAudit moves the order to 170 on the server only, and comeBack is what makes the
        // detail screen reload and see it.
        post("outline/finishAudit", "{\"orderId\":\"" + detail.orderId + "\"}");
        comeBack(detail);
        waitFor(() -> detail.status == 170);
        click(detail, R.id.cv_draft);
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = follow(detail, com.telvorix.mymemoir.activity.DraftReviewActivity.class);
        // The draft's first section is loaded asynchronously. Waiting for its opening sentence
        // means the reader is filled before it is handed back.
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("我出生在一个小村庄。"));
        return draft;
    }

    /** The position of the first picture among the draft's paragraphs. */
    private static int pictureRow(androidx.recyclerview.widget.RecyclerView paragraphs) {
        // Scans rows from 0 and stops at the first one with a caption view. The caller must make
        // sure a picture is among the bound rows, because the loop has no upper bound.
        int position = 0;
        while (row(paragraphs, position).findViewById(R.id.caption_text) == null) {
            position++;
        }
        return position;
    }

    @Test
    public void draftIsReadSectionBySectionAndApproved() throws Exception {
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = reader("13800000092");
        String id = draft.orderId;
        // A picture's size rides in its URL, among other parameters.
        backend.orders.get(id).getAsJsonObject("pictures").add("e3", com.google.gson.JsonParser.parseString(
                "{\"type\":1,\"id\":\"p_e3\",\"src\":\"" + backend.url() + "files/gate.png?w=800&h=600&v=2\",\"text\":\"校门\"}"));
        // The font-size choice sits behind the "more" menu, so that menu is opened first.
        click(draft, R.id.ivMore);
        click(draft, R.id.ivFontSizeLarge);
        assertTrue(draft.findViewById(R.id.ivFontSizeLarge).isSelected());
        // The next-section button names the section that follows, here the second section.
        assertEquals(draft.getString(R.string.next_section, "上学"), text(draft, R.id.tvNextSection));
        click(draft, R.id.tvNextSection);
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("校门"));
        androidx.recyclerview.widget.RecyclerView paragraphs = draft.findViewById(R.id.keyword);
        // The ratio comes from the w and h parameters of the src URL, 800 and 600, giving
        // "h,800:600". The extra v=2 parameter must not change it.
        assertEquals("h,800:600", ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams)
                row(paragraphs, pictureRow(paragraphs)).findViewById(R.id.photo_view).getLayoutParams()).dimensionRatio);
        // After the last section, the same button stays visible but switches its label to
        // finish-review.
        click(draft, R.id.tvNextSection);
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("十八岁我进了工厂。"));
        assertEquals(View.VISIBLE, draft.findViewById(R.id.tvNextSection).getVisibility());
        assertEquals(draft.getString(R.string.finish_review), text(draft, R.id.tvNextSection));
        // Tapping finish-review on the last section must move the order to 180 and show the
        // review-completed toast.
        click(draft, R.id.tvNextSection);
        waitFor(() -> backend.orders.get(id).get("state").getAsInt() == 180);
        assertEquals(draft.getString(R.string.review_completed), toast());
        // Leaving the reader is what saves progress. The saved sectionId must be s3, the section
        // open at the time.
        leave(draft);
        waitFor(() -> backend.orders.get(id).has("progress"));
        assertEquals("s3", backend.orders.get(id).getAsJsonObject("progress").get("sectionId").getAsString());
    }

    @Test
    public void tableOfContentsOpensTheChosenSection() throws Exception {
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = reader("13800000098");
        click(draft, R.id.ivCatalog);
        // The table of contents shows in a dialog. Row 1 of its list holds a section group, and
        // item 0 of that group's inner list is clicked.
        androidx.recyclerview.widget.RecyclerView contents = dialog().findViewById(R.id.selection_list_recycler);
        clickItem(row(contents, 1).findViewById(R.id.section_list), 0);
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("十八岁我进了工厂。"));
        // Picking a section must both load it and close the dialog.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void draftIsSpokenWithTheParagraphBeingReadHighlighted() throws Exception {
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = reader("13800000097");
        app.adapter.SectionAdapter paragraphs = (app.adapter.SectionAdapter)
                ((androidx.recyclerview.widget.RecyclerView) draft.findViewById(R.id.keyword)).getAdapter();
        com.telvorix.mymemoir.audio.AudioPlayerView player = draft.findViewById(R.id.audio_player_view);
        // Listening is only started once the player reports state 1. Clicking earlier would race
        // the player's setup.
        waitFor(() -> player.player.audioPlayer.state == 1);
        click(draft, R.id.tvListen);
        // After 1.5 s of simulated playback, the adapter must highlight row 1 and keep the phrase
        // being read as its search keyword.
        later(1500);
        assertEquals(1, paragraphs.highlightPosition);
        assertEquals("院子里有", paragraphs.searchKeyword);
    }

    @Test
    public void paragraphFeedbackIsAddedThenDeleted() throws Exception {
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = reader("13800000093");
        androidx.recyclerview.widget.RecyclerView paragraphs = draft.findViewById(R.id.keyword);
        int first = 0;
        // Rows before the first paragraph have no content view, so the scan skips them to reach
        // the first real paragraph.
        while (row(paragraphs, first).findViewById(R.id.content_text) == null) {
            first++;
        }
        final int paragraph = first;
        // A long press on the paragraph opens the action menu that holds the feedback entry.
        // idle() lets that menu show before it is clicked.
        assertTrue(row(paragraphs, paragraph).findViewById(R.id.content_text).performLongClick());
        idle();
        click(draft, R.id.tvMenuFeedback);
        com.telvorix.mymemoir.activity.DraftFeedbackActivity feedback = follow(draft, com.telvorix.mymemoir.activity.DraftFeedbackActivity.class);
        // As with outline feedback, submit is disabled until text is typed.
        assertFalse(feedback.findViewById(R.id.submit_button).isEnabled());
        type(feedback, R.id.feedback_input, "村庄的名字写错了");
        assertTrue(feedback.findViewById(R.id.submit_button).isEnabled());
        click(feedback, R.id.submit_button);
        waitFor(feedback::isFinishing);
        // Once submitted, the feedback text must appear in the reader under its paragraph.
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("村庄的名字写错了"));
        // The icon on the same row opens a dialog, and its submit action deletes the feedback. The
        // server's feedback object must then be empty.
        clickItem(paragraphs, paragraph, R.id.feedback_icon);
        click(dialog(), R.id.action_submit);
        waitFor(() -> !texts(draft.getWindow().getDecorView()).contains("村庄的名字写错了"));
        assertEquals(0, backend.orders.get(draft.orderId).getAsJsonObject("feedback").size());
    }

    @Test
    public void agencyReadsTheOutlineGroupByGroup() throws Exception {
        // The consumer order is only made to get a written outline. Its outline JSON is copied
        // onto the agency project so the agency screen has something to show.
        OrderDetailActivity consumer = orderWithOutline("13800000094");
        String id = project("韩三", 4);
        backend.orders.get(id).add("outline", backend.orders.get(consumer.orderId).get("outline"));
        com.telvorix.mymemoir.activity.AgencyOrderDetailActivity detail = launch(com.telvorix.mymemoir.activity.AgencyOrderDetailActivity.class,
                new Intent().putExtra("extra_order_id", id));
        // The bottom label reading "查看" shows the agency detail has loaded the project, so the
        // reading card can be clicked.
        waitFor(() -> "查看".equals(text(detail, R.id.bottom_text)));
        click(detail, R.id.cv_reading);
        com.telvorix.mymemoir.activity.ViewOutlineActivity outline = follow(detail, com.telvorix.mymemoir.activity.ViewOutlineActivity.class);
        androidx.viewpager2.widget.ViewPager2 pages = outline.findViewById(R.id.view_pager);
        // The copied outline splits into two groups, one page each, and the adapter is set only
        // after loading.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        androidx.recyclerview.widget.RecyclerView tabs = outline.findViewById(R.id.horizontal_recycler);
        // Tabs and pager stay in step both ways. A tab click moves the pager, and moving the pager
        // selects the matching tab.
        clickItem(tabs, 1);
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(0, false);
        idle();
        assertTrue(row(tabs, 0).isSelected());
        // The user switches to another app: the screen's state, with each page's group, is parcelled.
        android.os.Bundle state = new android.os.Bundle();
        // The test passes only if nothing thrown here: everything the screen puts in its saved
        // state must be writable to a Parcel.
        new android.app.Instrumentation().callActivityOnSaveInstanceState(outline, state);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void memoirPdfIsFetchedSharedAndSaved() throws Exception {
        OrderDetailActivity detail = orderWithOutline("13800000095");
        // State 190 is written straight into the backend to reach the PDF stage. comeBack makes
        // the detail screen re-read it.
        backend.orders.get(detail.orderId).addProperty("state", 190);
        comeBack(detail);
        waitFor(() -> detail.status == 190);
        click(detail, R.id.guide_pdf);
        com.telvorix.mymemoir.activity.PdfActivity pdf = follow(detail, com.telvorix.mymemoir.activity.PdfActivity.class);
        // The PDF is downloaded to a local file. The wait ends once the path is set and the file
        // has content.
        waitFor(() -> pdf.localPdfPath != null && new java.io.File(pdf.localPdfPath).length() > 0);
        // ISO-8859-1 turns each byte into exactly one char, so the file's first four bytes can be
        // compared with "%PDF".
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(pdf.localPdfPath).toPath()), "ISO-8859-1").startsWith("%PDF"));
        click(pdf, R.id.iv_share);
        Intent share = shadowOf(pdf).getNextStartedActivity();
        assertEquals("application/pdf", share.getType());
        // The file is shared as a content URI, not a file path, so the receiving app can read it.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        click(pdf, R.id.iv_download);
        // Download gives no started activity to check, only the success toast.
        assertEquals(pdf.getString(R.string.toast_download_success), toast());
    }

    @Test
    public void pictureIsInsertedIntoTheDraftThenDeleted() throws Exception {
        // Without READ_MEDIA_IMAGES the album has no pictures to list. The fake media store then
        // supplies one green image.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        FakeMediaStore.addPicture(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null), "green", android.graphics.Color.GREEN);
        com.telvorix.mymemoir.activity.DraftReviewActivity draft = reader("13800000096");
        click(draft, R.id.btnInsertImageAfter);
        // The insert button opens a picker dialog, and its first entry leads to the album.
        clickItem(dialog().findViewById(R.id.list_picker_recycler), 0);
        com.telvorix.mymemoir.activity.AlbumActivity album = follow(draft, com.telvorix.mymemoir.activity.AlbumActivity.class);
        // The album's item at index 1 is chosen, not index 0.
        clickItem(album.findViewById(R.id.album_pick_recycler_view), 1);
        click(album, R.id.action_submit);
        // The album's result is handed back to the reader, which then opens the insert screen with
        // the chosen picture.
        returnResult(draft, album);
        com.telvorix.mymemoir.activity.DraftInsertImageActivity insert = follow(draft, com.telvorix.mymemoir.activity.DraftInsertImageActivity.class);
        waitFor(() -> insert.findViewById(R.id.confirm_button).isEnabled());
        // Confirming without a description is refused with a toast, and the screen stays open.
        click(insert, R.id.confirm_button);
        assertEquals(insert.getString(R.string.input_image_description), toast());
        click(insert, R.id.description_text);
        describe("老家的院子");
        click(insert, R.id.confirm_button);
        waitFor(insert::isFinishing);
        assertEquals(insert.getString(R.string.update_success), toast());
        // The later size checks read this same object, so they pass only if the backend changes it
        // in place.
        JsonObject pictures = backend.orders.get(draft.orderId).getAsJsonObject("pictures");
        assertEquals(1, pictures.size());
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("老家的院子"));
        androidx.recyclerview.widget.RecyclerView paragraphs = draft.findViewById(R.id.keyword);
        int position = pictureRow(paragraphs);
        // Clicking the picture reopens the insert screen in edit mode, prefilled with the saved
        // description.
        clickItem(paragraphs, position, R.id.photo_view);
        com.telvorix.mymemoir.activity.DraftInsertImageActivity change = follow(draft, com.telvorix.mymemoir.activity.DraftInsertImageActivity.class);
        waitFor(() -> change.findViewById(R.id.confirm_button).isEnabled());
        assertEquals("老家的院子", text(change, R.id.description_text));
        click(change, R.id.description_text);
        describe("外婆家的院子");
        click(change, R.id.confirm_button);
        waitFor(() -> texts(draft.getWindow().getDecorView()).contains("外婆家的院子"));
        // Editing replaces the description, so the count of pictures is still 1.
        assertEquals(1, pictures.size());
        // The picture row's feedback icon, confirmed in its dialog, deletes the picture from both
        // the reader and the server.
        clickItem(paragraphs, position, R.id.feedback_icon);
        click(dialog(), R.id.action_submit);
        waitFor(() -> !texts(draft.getWindow().getDecorView()).contains("外婆家的院子"));
        assertEquals(0, pictures.size());
    }
}
