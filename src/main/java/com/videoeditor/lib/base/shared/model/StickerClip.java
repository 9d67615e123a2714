package com.videoeditor.lib.base.shared.model;

import java.io.Serializable;

/**
 * One sticker image to burn into a video: its PNG, its place and size in video pixels, the video
 * and the output.
 */
public class StickerClip implements Serializable {

    private final String path;
    private final int x;
    private final int y;
    private final String videoPath;
    private final String outputPath;
    private final float width;
    private final float height;

    public StickerClip(String path, int x, int y, String videoPath, String outputPath, float width, float height) {
        this.path = path;
        this.x = x;
        this.y = y;
        this.videoPath = videoPath;
        this.outputPath = outputPath;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
