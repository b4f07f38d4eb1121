/*
 * Carries a comment's text and an int state, with the state values declared as constants on the
 * nested annotation.
 */
package com.quatenix.groupon.event;

public class GNCommentOrderEvent {
    public String content;
    @State
    public int state;

    public GNCommentOrderEvent(String content, @State int state) {
        this.content = content;
        this.state = state;
    }

    public @interface State {
        int START = 1;
        int SUCCESS = 2;
        int FAILURED = 3;
    }
}
