package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.activity.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** Pictures: the album picker, illustrated pages, pictures in the draft, the photo viewer. */
public class PicturesTest extends AppTest {
    private File red;

    @Before
    public void pictureLibrary() throws Exception {
        FakeMediaStore.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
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
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, -1);
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();
        assertTrue(denied.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AlbumActivity album = launch(AlbumActivity.class, albumIntent());
        RecyclerView grid = album.findViewById(R.id.album_pick_recycler_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertFalse(album.findViewById(R.id.action_submit).isEnabled());
        clickItem(grid, 1);
        assertTrue(album.findViewById(R.id.action_submit).isEnabled());
        click(album, R.id.action_submit);
        assertTrue(album.isFinishing());
        ArrayList<String> chosen = shadowOf(album).getResultIntent().getStringArrayListExtra("extra_album_list");
        assertEquals(red.getPath(), chosen.get(0));
    }
}
