/*
 * Screen listing the app's saved videos in a two-column grid, with a banner ad and a back button.
 * onCreate sets the layout, binds the views, loads the ad and sets up the grid, and only then
 * calls loadVideos. loadVideos queries the media store, fills galleryItems and hands them to
 * AdapterGridSingleLine. showPopupMenu opens the item menu anchored to a given view, for one
 * position in a given list.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videotool.app.editor.core.model.VideoItem;
import com.video.editor.app.common.utils.decoration.GridSpacingItemDecoration;
import com.video.editor.app.core.utils.AdHelper;
import com.video.editor.app.core.utils.BitmapUtils;

import com.ralmeria.video.editor.trimmer.Adapters.AdapterGridSingleLine;
import com.friendeenx.drvideoen.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

public class GalleryActivity extends AppCompatActivity {

    AdView adView;
    AdapterGridSingleLine adapter;
    /**
     * Filled by loadVideos and passed to the adapter. loadVideos only appends and never clears it
     * first.
     */
    ArrayList<VideoItem> galleryItems = new ArrayList<>();
    ImageView imageViewBack;
    RecyclerView recyclerView;


    // Lists the videos saved under the VEditor folder, newest first.
    public void loadVideos() {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{"_data", "bucket_display_name", "_id", "_display_name"};
        // LIKE with % on both sides matches any stored path containing the folder path, so files
        // in its subfolders match too.
        String[] selectionArgs = new String[]{"%" + new File(Environment.getExternalStorageDirectory() + "/VEditor").getAbsolutePath() + "%"};
        // Rows are sorted newest first by the datetaken column. Only the path and display-name
        // columns are read below.
        Cursor cursor = getContentResolver().query(uri, projection, "_data like?", selectionArgs, "datetaken DESC");
        int pathColumn = cursor.getColumnIndexOrThrow("_data");
        int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            // Each item keeps a file URI built from the path, not the content URI of the media
            // row.
            Uri fileUri = Uri.fromFile(new File(path));
            String baseName = FilenameUtils.getBaseName(path);
            VideoItem videoItem = new VideoItem();
            videoItem.setSelected(false);
            videoItem.setUri(fileUri.toString());
            videoItem.setName(cursor.getString(nameColumn));
            videoItem.setPath(path);
            videoItem.setDuration(baseName);
            galleryItems.add(videoItem);
        }
        cursor.close();
        // A new adapter is made over the whole list once the cursor is closed, replacing any
        // earlier one.
        adapter = new AdapterGridSingleLine(this, galleryItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must come before the ad, grid and back-button calls below, because those fields
        // are set by it.
        ButterKnife.bind(this);
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, AdHelper.getNetworkExtras(this)).build();
        adView.loadAd(adRequest);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing of 3 dp is converted to pixels and uses the same span count of 2 as the
        // layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, BitmapUtils.dpToPx(this, 3), true));
        recyclerView.setHasFixedSize(true);
        imageViewBack.setOnClickListener(new GalleryFinishClickListener(this));
        // If the query fails it is only logged, and the grid gets no adapter.
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showPopupMenu(int position, ArrayList<VideoItem> arrayList, View view) {
        // If building or showing the menu fails, it is logged and no menu appears.
        try {
            PopupMenu popup = new PopupMenu(this, view);
            popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
            // The listener gets the list and the position so it can act on the chosen item when a
            // menu entry is picked.
            popup.setOnMenuItemClickListener(new GalleryMenuItemClickListener(this, arrayList, position));
            popup.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
