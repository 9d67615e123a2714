/*
 * Shows a video through an ExoPlayer view with a crop overlay on top, and turns the overlay's
 * edges into a crop rectangle in video pixels. Callers give the video size and rotation with
 * setVideoSize. onSizeChanged uses them to fit the view and overlay to the video's aspect ratio,
 * and getCropRect uses them to scale the edges.
 */
package com.ralmeria.video.editor.trimmer.Utils.CropUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.friendeenx.drvideoen.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.videoeditor.lib.base.shared.Attrs;

public class CropVideoView extends FrameLayout implements Parcelable
{

    /**
     * Overlay settings default to mode 1 and an unfixed 1:1 ratio; the attribute constructor may
     * replace them before initViews passes them to the overlay.
     */
    private int cropMode = 1;
    private boolean fixedAspectRatio = false;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private PlayerView playerView;
    private CropView cropView;
    private int videoWidth;
    private int videoHeight;
    /**
     * Degrees from setVideoSize; only 90 and 270 swap the axes, and any other value is handled as
     * upright.
     */
    private int rotation;

    public CropVideoView(Context context) {
        super(context);
        initViews(context);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute indexes: 0 and 1 are the ratio sides, 2 the fixed flag and 3 the crop mode;
        // they must be read before initViews hands them to the overlay.
        TypedArray typedArray =  context.obtainStyledAttributes(attrs, Attrs.CropVideoView, 0, 0);

        try {
            cropMode = typedArray.getInteger(3,1);
            fixedAspectRatio = typedArray.getBoolean(2,false);
            aspectRatioX = typedArray.getInteger(0,1);
            aspectRatioY = typedArray.getInteger(1,1);

        } finally {
            typedArray.recycle();
        }
        initViews(context);
    }

    private void initViews(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.view_crop, this, true);
        playerView = view.findViewById(R.id.playerView);
        cropView = view.findViewById(R.id.cropView);
        cropView.setup(cropMode,fixedAspectRatio,aspectRatioX,aspectRatioY);
    }

    /**
     * The result holds x and y of the crop's top-left corner, with width and height stored in
     * right and bottom rather than edges. Worked upright: a 1920x1080 video in a 960x540 view with
     * edges 96, 54, 480, 270 gives 192, 108, 768, 432.
     */
    public Rect getCropRect() {

        // Map the crop edges from view coordinates to video pixels
        float cropLeft = CropEdge.LEFT.getCoordinate();
        float cropTop = CropEdge.TOP.getCoordinate();
        float cropRight = CropEdge.RIGHT.getCoordinate();
        float cropBottom = CropEdge.BOTTOM.getCoordinate();

        Rect rect = new Rect();

        if (rotation == 90 || rotation == 270) {
            // At 90 degrees the view's top and bottom map onto the stored width in reverse order;
            // at 270 its left and right map onto the stored height in reverse order.
            if (rotation == 90) {
                rect.left = videoWidth - (int) (cropBottom * videoWidth / getHeight());
                rect.right = videoWidth - (int) (cropTop * videoWidth / getHeight());
                rect.top = (int) (cropLeft * videoHeight / getWidth());
                rect.bottom = (int) (cropRight * videoHeight / getWidth());
            } else {
                rect.left = (int) (cropTop * videoWidth / getHeight());
                rect.right = (int) (cropBottom * videoWidth / getHeight());
                rect.top = videoHeight - (int) (cropRight * videoHeight / getWidth());
                rect.bottom = videoHeight - (int) (cropLeft * videoHeight / getWidth());
            }
            //Reversing width and height; the offsets too, as ffmpeg crops the frame turned upright
            int temp = rect.right;
            rect.right = rect.bottom - rect.top;
            rect.bottom = temp - rect.left;
            rect.left = (int) (cropLeft * videoHeight / getWidth());
            rect.top = (int) (cropTop * videoWidth / getHeight());
        } else {
            rect.left = (int) (cropLeft * videoWidth / getWidth());
            rect.right = (int) (cropRight * videoWidth / getWidth());
            rect.top = (int) (cropTop * videoHeight / getHeight());
            rect.bottom = (int) (cropBottom * videoHeight / getHeight());
            rect.right = rect.right - rect.left;
            rect.bottom = rect.bottom - rect.top;
        }
        return rect;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Only unhooks the player from the view; releasing the player stays with whoever passed it
        // to setPlayer.
        playerView.setPlayer(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Fit the view to the video's aspect ratio, with axes swapped for rotated video
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (rotation == 90 || rotation == 270) {

            // A rotated landscape frame shows as portrait and keeps the full height, so 1920x1080
            // with h 960 gives width 540.
            if (videoWidth >= videoHeight) {
                layoutParams.width = (int) (h * ((float) videoHeight / videoWidth));
                layoutParams.height = h;
            } else {
                layoutParams.width = w;
                layoutParams.height = (int) (w * ((float) videoWidth / videoHeight));
            }
        } else {

            // An upright landscape frame keeps the full width, so 1920x1080 with w 1080 gives
            // height 607, truncated from 607.5.
            if (videoWidth >= videoHeight) {
                layoutParams.width = w;
                layoutParams.height = (int) (w * ((float) videoHeight / videoWidth));
            } else {
                layoutParams.width = (int) (h * ((float) videoWidth / videoHeight));
                layoutParams.height = h;
            }
        }
        // setVideoSize must come first: while both sizes are still 0 the ratio is NaN, and the
        // computed side becomes 0.
        setLayoutParams(layoutParams);
        Rect rect = new Rect(0,0,layoutParams.width,layoutParams.height);
        // The overlay is bounded from 0,0 by the fitted size, the same frame that getCropRect
        // scales from.
        cropView.setBitmapRect(rect);
        cropView.refresh();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio)
    {
        cropView.setFixedAspectRatio(fixedAspectRatio);
    }

    public void setPlayer(SimpleExoPlayer simpleExoPlayer)
    {
        playerView.setPlayer(simpleExoPlayer);
        cropView.refresh();
    }

    public void setAspectRatio(int aspectX, int aspectY)
    {
        aspectRatioX = aspectX;
        aspectRatioY = aspectY;
        cropView.setAspectRatioX(aspectRatioX);
        cropView.setAspectRatioY(aspectRatioY);
    }

     /**
      * Must be called before layout and before getCropRect; it only stores the values, so a later
      * change takes effect at the next size change.
      */
     public void setVideoSize(int width, int height, int rotation) {
         videoWidth = width;
         videoHeight = height;
         this.rotation = rotation;
     }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {

    }
}
