/*
 * Callback that the lottery protocol dialog calls when its agree button is clicked.
 */
package app.lottery.ui;

public interface AgreeListener {

    void onClickAgree();
}
