package com.ralmeria.video.editor.trimmer.Utils.CropUtils;

/**
 * The four edges of the crop window, in the crop view's coordinates. The values are shared: CropView
 * writes them and CropVideoView reads them.
 */
public enum CropEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private float coordinate;

    public float getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }
}
