/*
 * Attaches each sticker image to the shared video as a drawing, taking its position and size from
 * the clip at the same index.
 */
package com.ralmeria.video.editor.trimmer.Services;

import com.videoeditor.lib.base.shared.model.StickerClip;

import java.util.ArrayList;
import java.util.List;

class StickerAddTask implements Runnable {
    final FfmpegService service;
    final List<StickerClip> list;
    final ArrayList<String> names;
    final VideoHandle.EpVideo adder;

    StickerAddTask(FfmpegService ffmpegService, List<StickerClip> stickers, ArrayList<String> stickerPaths, VideoHandle.EpVideo video) {
        this.service = ffmpegService;
        this.list = stickers;
        this.names = stickerPaths;
        this.adder = video;
    }

    @Override
    public void run() {
        // Image paths and clips are paired by index, so the path list must be at least as long as
        // the clip list, or get throws IndexOutOfBoundsException.
        for (int j = 0; j < this.list.size(); j++) {

            this.adder.addDraw(new VideoHandle.EpDraw(this.names.get(j), this.list.get(j).getX(), this.list.get(j).getY(), this.list.get(j).getWidth(), this.list.get(j).getHeight(), false));
        }
    }
}
