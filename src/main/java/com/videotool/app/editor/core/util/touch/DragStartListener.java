package com.videotool.app.editor.core.util.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a list item should start being dragged.
 */
public interface DragStartListener {

    void startDrag(RecyclerView.ViewHolder viewHolder);
}
