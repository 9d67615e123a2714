package com.ralmeria.video.editor.trimmer.Services;

import com.videoeditor.lib.base.shared.model.StickerClip;

import java.util.ArrayList;
import java.util.List;

class StickerAddTask implements Runnable {
    final FfmpegService service;
    final List list;
    final ArrayList names;
    final VideoHandle.EpVideo adder;

    StickerAddTask(FfmpegService ffmpegService, List<StickerClip> list2, ArrayList<String> dd, VideoHandle.EpVideo video) {
        this.service = ffmpegService;
        this.list = list2;
        this.names = dd;
        this.adder = video;
    }

    @Override
    public void run() {
        // names is read by the same index as list, so it needs at least list.size() entries or get
        // throws.
        for (int j = 0; j < this.list.size(); j++) {

            this.adder.addDraw(new VideoHandle.EpDraw((String) this.names.get(j), ((StickerClip) this.list.get(j)).getX(), ((StickerClip) this.list.get(j)).getY(), ((StickerClip) this.list.get(j)).getWidth(), ((StickerClip) this.list.get(j)).getHeight(), false));
        }
    }
}
