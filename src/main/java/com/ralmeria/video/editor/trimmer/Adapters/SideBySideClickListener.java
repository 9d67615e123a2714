/*
 * Opens the options dialog for a side-by-side row by passing the shared item list and the row's
 * current position to SideBySideActivity. The adapter's context must therefore be that activity.
 */
package com.ralmeria.video.editor.trimmer.Adapters;

import android.view.View;

import com.ralmeria.video.editor.trimmer.Activities.SideBySideActivity;

class SideBySideClickListener implements View.OnClickListener {

    final SideBySideAdapter.ViewHolder holder;
    final SideBySideAdapter adapter;

    SideBySideClickListener(SideBySideAdapter.ViewHolder _holder, SideBySideAdapter _adapter) {
        this.holder = _holder;
        this.adapter = _adapter;
    }

    @Override
    public void onClick(View view) {
        ((SideBySideActivity) adapter.context).showOptionsDialog(adapter.items, holder.getAdapterPosition());
    }
}
