// Stand-in for BubbleSeekBar's config builder (com.xw.repo): collects settings, build() applies them to its bar.
package com.xw.repo;

/**
 * Holds only six settings, while the real builder also sets colours, sizes and section-text
 * options.
 */
public class BubbleConfigBuilder {
    private final BubbleSeekBar bar;
    float min;
    float max;
    float progress;
    int sectionCount;
    boolean floatType;
    boolean touchToSeek;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
    }

    public BubbleConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public BubbleConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public BubbleConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public BubbleConfigBuilder sectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
        return this;
    }

    public BubbleConfigBuilder floatType() {
        this.floatType = true;
        return this;
    }

    public BubbleConfigBuilder touchToSeek() {
        this.touchToSeek = true;
        return this;
    }

    public void build() {
        bar.config(this);
    }
}
