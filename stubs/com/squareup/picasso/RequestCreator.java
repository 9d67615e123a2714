// Stand-in for Picasso's RequestCreator (com.squareup.picasso): decodes a drawable resource at a given size into a view.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RequestCreator {
    private final int resourceId;
    private int targetWidth;
    private int targetHeight;

    RequestCreator(int resourceId) {
        this.resourceId = resourceId;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    /**
     * Runs synchronously. A resource that BitmapFactory cannot decode (a vector, say) is drawn
     * from the view's context drawable instead.
     */
    public void into(ImageView view) {
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resourceId);
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        } else {
            Drawable drawable = view.getContext().getDrawable(resourceId);
            if (drawable == null) {
                return;
            }
            bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(new Canvas(bitmap));
        }
        view.setImageBitmap(bitmap);
    }
}
