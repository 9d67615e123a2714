/*
 * Encodes the video, with the stickers StickerAddTask attached, into the first clip's output path.
 * Results go through a StickerCallback, which reaches the service and clip list through this
 * task's fields.
 */
package com.ralmeria.video.editor.trimmer.Services;

import com.videoeditor.lib.base.shared.model.StickerClip;

import java.util.List;

class StickerMergeTask implements Runnable {
    final FfmpegService service;
    final VideoHandle.EpVideo adder;
    final List<StickerClip> items;

    StickerMergeTask(FfmpegService ffmpegService, VideoHandle.EpVideo video, List<StickerClip> stickers) {
        this.service = ffmpegService;
        this.adder = video;
        this.items = stickers;
    }

    @Override
    public void run() {
        VideoHandle.EpEditor.exec(this.adder, new VideoHandle.EpEditor.OutputOption(this.items.get(0).getOutputPath()), new StickerCallback(this));
    }
}
