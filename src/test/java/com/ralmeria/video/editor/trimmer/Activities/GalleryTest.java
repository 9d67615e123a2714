/*
 * Copies a clip twice into VEditor with different modification times and registers each copy. The
 * test checks that GalleryActivity lists just those two copies, newest first, with a thumbnail of
 * the clip's 320 px width. It deletes the older copy from its item menu, then checks the list, the
 * media store row and the media scanner. Last, it plays the newer copy from the menu and checks
 * VideoViewActivity: it gets the file uri, plays at once, and stops and finishes on back.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

/**
 * The gallery lists the saved videos newest first; its item menu deletes one and plays another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {

    /**
     * taken is in milliseconds since the epoch, as File.setLastModified expects; the file is
     * stamped before it is registered.
     */
    private static File saved(File clip, String name, long taken) throws Exception {
        File file = TestHost.storage("VEditor/" + name);
        FileUtils.copyFile(clip, file);
        file.setLastModified(taken);
        TestHost.addVideo(file);
        return file;
    }

    /**
     * getChildAt counts attached views, which match adapter positions here only because the grid
     * is unscrolled and shows every row.
     */
    private static String name(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }

    /**
     * A tap on the row shows a popup; instead of clicking a menu view, the popup's listener is
     * called directly with the chosen item.
     */
    private static void tapMenu(RecyclerView grid, int position, int itemId) {
        grid.getChildAt(position).findViewById(R.id.lyt_parent).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void listsDeletesAndPlays() throws Exception {
        TestHost.setUp();
        File clip = TestHost.clip("gallery.mp4", 2, 320, 240);
        // Three videos are registered in all, but the count below must be two, so the source clip
        // must not be listed.
        TestHost.addVideo(clip);
        File older = saved(clip, "older.mp4", 1_600_000_000_000L);
        File newer = saved(clip, "newer.mp4", 1_700_000_000_000L);

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent(TestHost.app(), GalleryActivity.class)).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("newer.mp4", name(grid, 0));
        assertEquals("older.mp4", name(grid, 1));
        ImageView frame = grid.getChildAt(0).findViewById(R.id.image);
        // The thumbnail is kept at the clip's full width of 320.
        assertEquals(320, ((BitmapDrawable) frame.getDrawable()).getBitmap().getWidth());

        // Deletes "older.mp4", which is second because of its earlier time.
        tapMenu(grid, 1, R.id.delete);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("newer.mp4", name(grid, 0));
        // A query on the _data path that finds zero rows shows that the media store entry went
        // along with the file.
        try (Cursor rows = gallery.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, "_data = ?", new String[]{older.getAbsolutePath()}, null)) {
            assertEquals(0, rows.getCount());
        }
        // The deleted path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(older.getAbsolutePath()));

        tapMenu(grid, 0, R.id.play);
        Intent play = TestHost.nextStarted(gallery);
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(newer).toString(), play.getStringExtra("uri"));

        VideoViewActivity viewer = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        SimpleExoPlayer player = viewer.player;
        assertTrue(player.getPlayWhenReady());
        assertSame(player, viewer.simpleExoPlayerView.getPlayer());
        // Back must both pause the player (playWhenReady false) and finish the viewer.
        viewer.onBackPressed();
        assertFalse(player.getPlayWhenReady());
        assertTrue(viewer.isFinishing());
    }
}
