/*
 * Mutable result holder that DragCallback.c fills in and returns, shared across calls.
 */
package app.swipe;

public final class ScrollState {
    public boolean canSwipe;
    public int maxDistance;
    public int velocity;
}
