// Stand-in for AndroidX ItemTouchHelper: drag-to-reorder driven by the RecyclerView's touch events (no swipe, no animation).
package androidx.recyclerview.widget;

import android.view.MotionEvent;

public class ItemTouchHelper {

    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int START = 16;
    public static final int END = 32;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder selected;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.touchHelper = null;
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.touchHelper = this;
        }
    }

    /**
     * Starts even when the holder's flags hold no drag direction, which AndroidX refuses; a long
     * press never starts a drag here.
     */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (selected != null) {
            endDrag();
        }
        selected = viewHolder;
        callback.onSelectedChanged(viewHolder, ACTION_STATE_DRAG);
    }

    /** Called by the RecyclerView before its children see the event; true while a drag takes it. */
    boolean onTouchEvent(MotionEvent event) {
        if (selected == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int dragFlags = (callback.getMovementFlags(recyclerView, selected) >> 16) & 0xff;
                // Picks the holder under the finger, not AndroidX's overlap-based choice, and
                // ignores what onMove returns.
                RecyclerView.ViewHolder target = recyclerView.holderUnder(event.getX(), event.getY());
                if (dragFlags != 0 && target != null && target != selected) {
                    callback.onMove(recyclerView, selected, target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                return true;
            default:
                return false;
        }
    }

    private void endDrag() {
        RecyclerView.ViewHolder holder = selected;
        selected = null;
        callback.onSelectedChanged(null, ACTION_STATE_IDLE);
        callback.clearView(recyclerView, holder);
    }

    public abstract static class Callback {

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

        /** Swipe directions in bits 8-15, drag directions in bits 16-23. */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            // Leaves bits 0-7 empty; AndroidX also sets drag and swipe there for the idle state.
            return swipeFlags << 8 | dragFlags << 16;
        }
    }
}
