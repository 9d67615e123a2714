// Stand-in for StickerView (com.xiaopo.flying.sticker): a FrameLayout that draws draggable stickers with corner icons.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * Starts empty, so a sticker shows no corner icons until setIcons is called, while the real
     * view starts with delete, zoom and flip icons.
     */
    private List<BitmapStickerIcon> icons = new ArrayList<>();
    private boolean constrained;
    private OnStickerOperationListener onStickerOperationListener;

    /** The last added or touched sticker; the icons sit on its corners. */
    private Sticker currentSticker;
    private Sticker draggedSticker;
    private BitmapStickerIcon touchedIcon;
    private boolean moved;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Centres the sticker in the view at its own size; before the first layout it is centred
     * when the view gets its size.
     */
    public StickerView addSticker(@NonNull Sticker sticker) {
        // A new sticker keeps its intrinsic size here, while the real view scales it to about half
        // of what would fit the view.
        if (getWidth() > 0 && getHeight() > 0) {
            placeInCentre(sticker);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    public boolean removeCurrentSticker() {
        Sticker removed = currentSticker;
        if (removed == null || !stickers.remove(removed)) {
            return false;
        }
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
        return true;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Only stored: dragging does not keep stickers inside the view.
     */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    private void placeInCentre(Sticker sticker) {
        sticker.centerX = getWidth() / 2f;
        sticker.centerY = getHeight() / 2f;
        sticker.placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : stickers) {
                if (!sticker.placed) {
                    placeInCentre(sticker);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, currentSticker);
                icon.draw(canvas);
            }
        }
    }

    private void placeIcon(BitmapStickerIcon icon, Sticker sticker) {
        boolean left = icon.gravity == BitmapStickerIcon.LEFT_TOP || icon.gravity == BitmapStickerIcon.LEFT_BOTTOM;
        boolean top = icon.gravity == BitmapStickerIcon.LEFT_TOP || icon.gravity == BitmapStickerIcon.RIGHT_TOP;
        icon.centerX = sticker.centerX + (left ? -sticker.width / 2 : sticker.width / 2);
        icon.centerY = sticker.centerY + (top ? -sticker.height / 2 : sticker.height / 2);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        for (BitmapStickerIcon icon : icons) {
            placeIcon(icon, currentSticker);
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * A touch on an icon of the current sticker goes to the icon's event; a touch on a sticker
     * drags it (a touch that does not move counts as a click); a touch elsewhere is not taken.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                moved = false;
                touchedIcon = findIcon(x, y);
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionDown(this, event);
                    }
                    return true;
                }
                draggedSticker = findSticker(x, y);
                currentSticker = draggedSticker;
                invalidate();
                if (draggedSticker == null) {
                    return false;
                }
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(draggedSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (draggedSticker != null) {
                    draggedSticker.centerX += x - lastX;
                    draggedSticker.centerY += y - lastY;
                    // Any change of position counts as a drag, with no touch slop, while the real
                    // view still reports a release within the touch slop as a click.
                    moved |= x != lastX || y != lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionUp(this, event);
                    }
                } else if (draggedSticker != null && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(draggedSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(draggedSticker);
                    }
                }
                // fall through: the touch is over either way
            case MotionEvent.ACTION_CANCEL:
                touchedIcon = null;
                draggedSticker = null;
                return true;
            // Events of a second finger end up here, so there is no pinch zoom or rotation, which
            // the real view does.
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        /**
         * Nothing in this stub calls this callback or the next two, while the real view calls them
         * on zoom, flip and double tap.
         */
        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }
}
