package web;

/**
 * Told when a finger touches a page (event 0) and when it lets go (event 1), so the page can move its
 * floating views out of the way while the reader scrolls.
 */
public interface PageEventListener {
    void onAwardDragChanged(int event);
}
