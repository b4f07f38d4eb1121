package app.countdown;

/**
 * Only START and FINISH are set by the timer code shown.
 */
public enum CountdownState {
    // 开始
    START,
    // 暂停
    PAUSE,
    // 结束
    FINISH
}
