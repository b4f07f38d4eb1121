/*
 * Callback interface whose single method receives a SwipeMenuHolder.
 */
package app.swipe;

public interface SwipeCallback {
    void onSwipe(SwipeMenuHolder swipeMenuHolder);
}
