package com.videoeditor.lib.base.shared;

import com.friendeenx.drvideoen.R;

/**
 * Attribute arrays read by the project's custom views.
 */
public class Attrs {

    // aapt keeps the declaration order of res/values/attrs.xml: 0 aspectRatioX, 1 aspectRatioY,
    // 2 fixAspectRatio, 3 cropMode, the indices CropVideoView reads.
    public static final int[] CropVideoView = R.styleable.CropVideoView;
}
