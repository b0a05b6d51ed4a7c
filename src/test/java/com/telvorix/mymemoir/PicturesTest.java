/*
 * Exercises picture handling against FakeMediaStore, which is set up with two generated pictures
 * before every test; the red picture's file is kept to check which path the album returns. The
 * album test goes through refusing permission and then a granted pick. The illustration test fills
 * every slot of a page through the album. It then checks that a failed upload stores nothing, and
 * that a later save stores one gallery page with one photo per slot.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.AlbumActivity;
import com.telvorix.mymemoir.widget.IllustrationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Pictures: the album picker, illustrated pages, pictures in the draft, the photo viewer. */
public class PicturesTest extends AppTest {
    private File red;

    @Before
    public void pictureLibrary() throws Exception {
        FakeMediaStore.install();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        FakeMediaStore.addPicture(dir, "blue", Color.BLUE);
        red = FakeMediaStore.addPicture(dir, "red", Color.RED);
    }

    /** The picker as the app opens it: one picture, camera offered. */
    private static Intent albumIntent() {
        return new Intent().putExtra("extra_max_count", 1).putExtra("extra_can_capture", true);
    }

    @Test
    public void albumAsksForPermissionThenReturnsTheChosenPicture() {
        AlbumActivity denied = launch(AlbumActivity.class, albumIntent());
        assertTrue(dialog().isShowing());
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // Every requested permission is answered with -1, the platform's PERMISSION_DENIED, and
        // the album closes.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, -1);
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();
        assertTrue(denied.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AlbumActivity album = launch(AlbumActivity.class, albumIntent());
        RecyclerView grid = album.findViewById(R.id.album_pick_recycler_view);
        // The grid fills after launch, so the test waits for three items, the count it expects for
        // the two added pictures.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertFalse(album.findViewById(R.id.action_submit).isEnabled());
        // Submit stays disabled until something is chosen. Item 1 is the red picture, as the
        // returned path shows.
        clickItem(grid, 1);
        assertTrue(album.findViewById(R.id.action_submit).isEnabled());
        click(album, R.id.action_submit);
        assertTrue(album.isFinishing());
        ArrayList<String> chosen = shadowOf(album).getResultIntent().getStringArrayListExtra("extra_album_list");
        assertEquals(red.getPath(), chosen.get(0));
    }

    /** Fills a slot of the page: a picture from the album, then a description. */
    private void fill(AddIllustrationsActivity pages, int slot, String description) {
        // Each slot reopens the album and takes item 1, so every slot gets the red picture. The
        // description view is clicked next to enter the slot's text.
        IllustrationView view = pages.illustrationViews.get(slot);
        assertTrue(view.findViewById(R.id.add_layout).performClick());
        AlbumActivity album = follow(pages, AlbumActivity.class);
        clickItem(album.findViewById(R.id.album_pick_recycler_view), 1);
        click(album, R.id.action_submit);
        returnResult(pages, album);
        assertTrue(view.findViewById(R.id.desc_text).performClick());
        describe(description);
    }

    @Test
    public void illustratedPageIsFilledUploadedAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        loggedIn("13800000111");
        String id = project("郑三", 3);
        AgencyOrderDetailActivity detail = launch(AgencyOrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        click(detail, R.id.cv_add_illustrations);
        AddIllustrationsActivity pages = follow(detail, AddIllustrationsActivity.class);
        waitFor(() -> pages.findViewById(R.id.tvSave).isEnabled());
        assertEquals("第1页", text(pages, R.id.label_text));
        click(pages, R.id.tvSave);
        // Saving an empty page is refused with label_illustrations_needed.
        assertEquals(pages.getString(R.string.label_illustrations_needed), toast());
        for (int i = 0; i < pages.illustrationViews.size(); i++) {
            fill(pages, i, "照片" + i);
        }
        // With the backend stopped, the save fails with the network toast and the upload progress
        // dialog is removed. The finally block restarts the backend even if an assertion fails, so
        // the next save can reach it.
        backend.stop();
        try {
            click(pages, R.id.tvSave);
            waitFor(() -> "网络请求失败，请稍后重试。".equals(toast()));
            assertFalse(pages.uploadProgressDialog.isAdded());
        } finally {
            backend.start();
        }
        click(pages, R.id.tvSave);
        waitFor(() -> backend.orders.get(id).getAsJsonArray("gallery").size() == 1);
        assertEquals(pages.getString(R.string.message_save_success), toast());
        com.google.gson.JsonObject page = backend.orders.get(id).getAsJsonArray("gallery").get(0).getAsJsonObject();
        assertEquals(pages.illustrationViews.size(), page.getAsJsonArray("photoInfos").size());
        assertEquals("照片0", page.getAsJsonArray("photoInfos").get(0).getAsJsonObject().get("title").getAsString());
        click(pages, R.id.tvNext);
        assertEquals("第2页", text(pages, R.id.label_text));
        // The position is chosen so that the style always changes: at style 1, item 1 gives style
        // 2; at any other style, item 0 gives style 1.
        int position = pages.style == 1 ? 1 : 0;
        click(pages, R.id.tvSelectDate);
        clickItem(dialog().findViewById(R.id.recycler_recycler), position);
        assertEquals(position + 1, pages.style);
        // Back with an unsaved change on page 2 asks first. Cancelling closes the screen, and the
        // gallery still holds only page 1.
        click(pages, R.id.tvBack);
        assertFalse(pages.isFinishing());
        click(dialog(), R.id.cancel_button);
        assertTrue(pages.isFinishing());
        assertEquals(1, backend.orders.get(id).getAsJsonArray("gallery").size());
    }
}
