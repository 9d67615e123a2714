package com.videotool.app.editor.core.util.touch;

/**
 * A list item told when it is picked up and put down.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();
}
