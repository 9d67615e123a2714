// Stand-in for Blurry (jp.wasabeef.blurry): box-blurs a bitmap into an ImageView, then reports the result.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Blurs the given bitmap with a two-pass box blur and shows it in the target view. The blur runs
 * on the calling thread even after async, while the library's async path blurs off the main
 * thread. The listener is handed a drawable wrapping the same bitmap that was put into the view.
 */
public class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static class Composer {
        private final Context context;
        private int radius = 25;
        private ImageComposer.ImageComposerListener listener;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Only registers the listener: the blur itself runs synchronously in into().
         */
        public Composer async(ImageComposer.ImageComposerListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageComposer from(Bitmap bitmap) {
            return new ImageComposer(context, bitmap, radius, listener);
        }
    }

    public static class ImageComposer {
        private final Context context;
        private final Bitmap bitmap;
        private final int radius;
        private final ImageComposerListener listener;

        ImageComposer(Context context, Bitmap bitmap, int radius, ImageComposerListener listener) {
            this.context = context;
            this.bitmap = bitmap;
            this.radius = radius;
            this.listener = listener;
        }

        public void into(ImageView target) {
            Bitmap blurred = boxBlur(bitmap, radius);
            target.setImageBitmap(blurred);
            if (listener != null) {
                listener.onImageReady(new BitmapDrawable(context.getResources(), blurred));
            }
        }

        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }

    /**
     * A horizontal then a vertical pass of running sums over a (2r+1) window; edge pixels repeat.
     */
    static Bitmap boxBlur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int r = Math.max(0, Math.min(radius, Math.max(width, height)));
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[width * height];
        blurPass(pixels, temp, width, height, 1, width, r);
        blurPass(temp, pixels, height, width, width, 1, r);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Blurs every line of `length` pixels; `step` is the distance between neighbours in a line and
     * `lineStep` the distance between the starts of two lines.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep, int r) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int added = in[start + clamp(i + r + 1, length) * step];
                int removed = in[start + clamp(i - r, length) * step];
                a += (added >>> 24) - (removed >>> 24);
                red += ((added >> 16) & 0xFF) - ((removed >> 16) & 0xFF);
                green += ((added >> 8) & 0xFF) - ((removed >> 8) & 0xFF);
                blue += (added & 0xFF) - (removed & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
