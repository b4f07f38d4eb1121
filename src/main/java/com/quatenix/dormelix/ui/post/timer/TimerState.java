package com.quatenix.dormelix.ui.post.timer;

/**
 * States of the post timer: started, paused and finished.
 */
public enum TimerState {
    START,//开始
    PAUSE,//暂停
    FINISH,//结束
}
