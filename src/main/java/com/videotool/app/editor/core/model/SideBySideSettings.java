package com.videotool.app.editor.core.model;

/**
 * The side-by-side screen's two volumes, shared by its list items: left for the first video,
 * right for the second.
 */
public class SideBySideSettings {

    private static final SideBySideSettings instance = new SideBySideSettings();
    private float leftProgress = 1.0f;
    private float rightProgress = 1.0f;

    public static SideBySideSettings getInstance() {
        return instance;
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(float leftProgress) {
        this.leftProgress = leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(float rightProgress) {
        this.rightProgress = rightProgress;
    }
}
