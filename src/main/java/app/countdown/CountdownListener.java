/*
 * Callback that the tick runnables invoke on the timer's handler, once per tick.
 */
package app.countdown;

public interface CountdownListener {

  void onFinish();
}
