// Stand-in for EpMedia's EpDraw: an image to lay over a video at x, y with a given size.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    /** Kept only; the image is drawn still. */
    final boolean animate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean animate) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animate = animate;
    }
}
