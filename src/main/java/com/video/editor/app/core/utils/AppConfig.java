package com.video.editor.app.core.utils;

/**
 * Request codes of the home screen's actions and the app's own id. Each code doubles as the
 * permission request code of its action, so none may equal 0, 100, 700, 800, 1400 or 3400, which
 * VideoPickerActivity uses itself.
 */
public class AppConfig {

    public static final String PACKAGE_NAME = "com.friendeenx.drvideoen";
    public static final String packageName = PACKAGE_NAME;

    public static final int TRIM_REQUEST = 201;
    public static final int BG_MUSIC_REQUEST = 202;
    public static final int CROP_REQUEST = 203;
    public static final int ALIGNMENT_REQUEST = 204;
    public static final int SPEED_REQUEST = 205;
    public static final int STICKERS_REQUEST = 206;
    public static final int CONVERT_REQUEST = 207;
    public static final int GALLERY_REQUEST = 208;
    public static final int OPEN_GALLERY_REQUEST = 209;
    public static final int CAPTURE_REQUEST = 210;
    public static final int REVERSE_REQUEST = 211;

    // The names the click listeners pass, each the code of the action its listener names.
    public static final int TRIM_VIDEO = TRIM_REQUEST;
    public static final int ADD_VIDEO = ALIGNMENT_REQUEST;
    public static final int GALLERY = GALLERY_REQUEST;
    public static final int CROP_VIDEO = CROP_REQUEST;
    public static final int OPTION_ONE = BG_MUSIC_REQUEST;
    public static final int OPTION_TWO = SPEED_REQUEST;
    public static final int firstPickAction = STICKERS_REQUEST;
    public static final int secondPickAction = CONVERT_REQUEST;
    public static final int CAPTURE_VIDEO = CAPTURE_REQUEST;
    public static final int REVERSE_VIDEO = REVERSE_REQUEST;
}
