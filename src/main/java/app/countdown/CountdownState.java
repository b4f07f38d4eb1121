package app.countdown;

/**
 * CountdownTimer sets START in start(), PAUSE in pause() and FINISH in stop().
 */
public enum CountdownState {
    // 开始
    START,
    // 暂停
    PAUSE,
    // 结束
    FINISH
}
