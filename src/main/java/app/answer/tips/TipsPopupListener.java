/*
 * Callbacks from the tips popup: one after the close icon, and one for the next_pass and
 * pangolin_video_ad targets.
 */
package app.answer.tips;

public interface TipsPopupListener {
    void onClickTipsPopupClose();

    void onWatchAdVideoComplete();
}
