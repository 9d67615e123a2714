// Stand-in for EpMedia's OnEditorListener: the outcome and progress of one ffmpeg run.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * progress runs from 0 to 1.
     */
    void onProgress(float progress);
}
