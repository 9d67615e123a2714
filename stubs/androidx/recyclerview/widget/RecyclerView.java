// Stand-in for AndroidX RecyclerView: a non-scrolling ViewGroup with one bound holder per item, laid out in columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private boolean dirty;
    ItemTouchHelper touchHelper;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.host = null;
        }
        while (!holders.isEmpty()) {
            detach(holders.remove(holders.size() - 1));
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.host = this;
        }
        dirty = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * Ignored; AndroidX uses the flag to skip re-measuring itself on adapter changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.get(i).itemView == child) {
                return i;
            }
        }
        return NO_POSITION;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The holder whose item view lies under (x, y) in this view's coordinates, or null. */
    ViewHolder holderUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchHelper != null && touchHelper.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty) {
            populate();
        }
        int width = MeasureSpec.getSize(widthSpec);
        int height = placeChildren(width, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dirty) {
            populate();
        }
        placeChildren(r - l, true);
    }

    /** Measures (and if asked lays out) the item views in rows; returns the height they take. */
    private int placeChildren(int width, boolean layout) {
        int columns = layoutManager == null ? 1 : layoutManager.columns();
        int cell = (width - getPaddingLeft() - getPaddingRight()) / columns;
        int top = getPaddingTop();
        int rowHeight = 0;
        Rect offsets = new Rect();
        Rect sum = new Rect();
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            int column = i % columns;
            if (column == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            sum.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                sum.left += offsets.left;
                sum.top += offsets.top;
                sum.right += offsets.right;
                sum.bottom += offsets.bottom;
            }
            int childWidth = Math.max(0, cell - sum.left - sum.right);
            LayoutParams lp = child.getLayoutParams();
            int heightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
            if (layout) {
                int x = getPaddingLeft() + column * cell + sum.left;
                int y = top + sum.top;
                child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            }
            rowHeight = Math.max(rowHeight, sum.top + child.getMeasuredHeight() + sum.bottom);
        }
        return top + rowHeight - getPaddingTop();
    }

    /** Creates or drops holders to match the item count, then binds every holder to its position. */
    @SuppressWarnings("unchecked")
    private void populate() {
        dirty = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            detach(holders.remove(holders.size() - 1));
        }
        while (holders.size() < count) {
            // One holder per item, all of view type 0 and never recycled, unlike AndroidX, which
            // asks getItemViewType and creates only enough for the visible rows.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.owner = this;
            holders.add(holder);
            LayoutParams lp = holder.itemView.getLayoutParams();
            addViewInLayout(holder.itemView, -1, lp != null ? lp : generateDefaultLayoutParams(), true);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    private void detach(ViewHolder holder) {
        holder.owner = null;
        removeViewInLayout(holder.itemView);
    }

    void itemRemoved(int position) {
        if (position >= 0 && position < holders.size()) {
            detach(holders.remove(position));
        }
        dataChanged();
    }

    void itemMoved(int from, int to) {
        if (from >= 0 && from < holders.size() && to >= 0 && to < holders.size()) {
            holders.add(to, holders.remove(from));
        }
        dataChanged();
    }

    /** Re-binds everything at once; a view already laid out is laid out again straight away. */
    void dataChanged() {
        // Rebinds every item and lays out on the calling thread, unlike AndroidX, which defers
        // notify changes to the next layout pass and rebinds only changed items.
        populate();
        if (isLaidOut()) {
            placeChildren(getWidth(), true);
            invalidate();
        }
        requestLayout();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void setHasStableIds(boolean hasStableIds) {
        }

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            if (host != null) {
                host.dataChanged();
            }
        }

        public final void notifyItemRemoved(int position) {
            if (host != null) {
                host.itemRemoved(position);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            if (host != null) {
                host.itemMoved(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's current index in its RecyclerView, or NO_POSITION once detached. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }
    }

    /**
     * Only gives the column count; in AndroidX the layout manager measures, lays out and scrolls,
     * which here the RecyclerView does itself without scrolling.
     */
    public abstract static class LayoutManager {
        int columns() {
            return 1;
        }
    }

    /**
     * Decorations draw nothing here, unlike AndroidX, which calls their onDraw and onDrawOver.
     */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }
}
