package action;

/**
 * An action that a click runs (app.video.ClickDispatcher kind 2 calls perform on its receiver).
 */
public interface ClickAction {
    void perform();
}
