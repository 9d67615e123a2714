/*
 * Drives the sticker screen's tabs. Each of the first three tabs fills the activity's one shared
 * RecyclerView with its own icon list, and the fourth opens the system image chooser with request
 * code 500. Selecting a tab always shows its list, reselecting toggles that list between hidden
 * and shown, and unselecting only clears the tab's flag. The tab indicator takes one color while a
 * list is shown and another when it is hidden.
 */
package com.ralmeria.video.editor.trimmer.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.video.editor.trimmer.Adapters.StickersAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Tabs 0 to 2 each own one flag on StickersActivity (facesShown, thumbsShown, randomShown).
 * True means the shared list is showing that tab's icons. Tab 3 has no flag.
 */
class StickersTabListener implements TabLayout.OnTabSelectedListener {
    final StickersActivity activity;

    StickersTabListener(StickersActivity stickersActivity) {
        activity = stickersActivity;
    }

    // Toggles the sticker list of the tab; the last tab opens the image picker.
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        RecyclerView.Adapter<StickersAdapter.StickerViewHolder> adapter;
        switch (tab.getPosition()) {
            case 0:
                // Example: selecting tab 0 sets facesShown to true. Tapping it again hides the
                // list and clears the flag, and a third tap shows it again with a new adapter.
                if (activity.facesShown) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.facesShown = false;
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                } else {
                    activity.facesShown = true;
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // A fresh adapter is built each time the list is shown, so it reflects
                    // faceIcons as they are at that moment.
                    RecyclerView.Adapter<StickersAdapter.StickerViewHolder> stickersAdapter = new StickersAdapter(activity, activity.faceIcons);
                    activity.recyclerView.setAdapter(stickersAdapter);
                    stickersAdapter.notifyDataSetChanged();
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                    return;
                }
                return;
            case 1:
                if (activity.thumbsShown) {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.thumbsShown = false;
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                    return;
                }
                // Same toggle as tab 0, but using thumbsShown and thumbIcons.
                activity.thumbsShown = true;
                activity.recyclerView.setVisibility(View.VISIBLE);
                adapter = new StickersAdapter(activity, activity.thumbIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                return;
            case 2:
                // Same toggle again with randomShown and randomIcons. Here the flag is set after
                // the adapter instead of before, which does not change the outcome.
                if (activity.randomShown) {
                    activity.randomShown = false;
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                    return;
                }
                activity.recyclerView.setVisibility(View.VISIBLE);
                adapter = new StickersAdapter(activity, activity.randomIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.randomShown = true;
                return;
            // Reselecting the picker tab opens the chooser again and leaves the list's visibility
            // as it was, unlike onTabSelected, which hides the list first.
            case 3:
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The picked image is delivered to the activity's onActivityResult under request
                // code 500, which must match the code it checks.
                activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
                return;
            default:
                return;
        }
    }

    // Shows the sticker list of the tab; the last tab opens the image picker.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        RecyclerView.Adapter<StickersAdapter.StickerViewHolder> adapter;
        switch (tab.getPosition()) {
            case 0:
                // Selecting always shows the list whatever the flag was, and sets the flag so the
                // next reselect hides it.
                adapter = new StickersAdapter(activity, activity.faceIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.facesShown = true;
                return;
            case 1:
                adapter = new StickersAdapter(activity, activity.thumbIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.thumbsShown = true;
                return;
            case 2:
                adapter = new StickersAdapter(activity, activity.randomIcons);
                activity.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.randomShown = true;
                return;
            case 3:
                // The list is hidden but keeps its space.
                activity.recyclerView.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Only the flags change here. The list and its adapter stay until the newly selected tab
        // replaces them.
        switch (tab.getPosition()) {
            case 0:
                activity.facesShown = false;
                return;
            case 1:
                activity.thumbsShown = false;
                return;
            case 2:
                activity.randomShown = false;
                return;
            // Tab 3 has no flag, so unselecting it changes nothing. The list it hid becomes
            // visible again only when another tab's onTabSelected runs.
            default:
                return;
        }
    }
}
