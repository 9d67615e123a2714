package com.videotool.app.editor.core.util.touch;

/**
 * An adapter whose items can be moved and swiped away.
 */
public interface ItemMoveAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
