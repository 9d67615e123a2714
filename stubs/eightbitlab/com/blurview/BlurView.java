// Stand-in for BlurView (eightbitlab.com.blurview): a plain FrameLayout that stores its blur settings.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that only keeps the values passed to setupWith and the facade setters, and never
 * draws a blur, unlike the library's BlurView, which draws a blurred copy of the content behind
 * it.
 */
public class BlurView extends FrameLayout {
    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius;
    private boolean hasFixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return new Settings();
    }

    private class Settings implements BlurViewFacade {

        @Override
        public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
            frameClearDrawable = drawable;
            return this;
        }

        @Override
        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
            blurAlgorithm = algorithm;
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            blurRadius = radius;
            return this;
        }

        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
            hasFixedTransformationMatrix = fixed;
            return this;
        }
    }
}
