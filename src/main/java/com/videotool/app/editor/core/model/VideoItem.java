/*
 * Mutable holder with no checks: each field starts null or false and changes only through its
 * setter, so a fresh item returns null for uri, name, path and bitmap.
 */
package com.videotool.app.editor.core.model;

import android.graphics.Bitmap;

/**
 * One video of a list: the gallery's saved videos, the merge grid's clips and the side-by-side
 * pair.
 */
public class VideoItem {

    private boolean selected;
    private String uri;
    private String name;
    private String path;
    private String duration;
    private Bitmap bitmap;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The uri is kept as text; SideBySideOptionsListener sends it unchanged as the uri extra.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Stores the thumbnail that getBitmap returns.
     */
    public void setThumbnail(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
