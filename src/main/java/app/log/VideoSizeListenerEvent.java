/*
 * Stores a player with a width and height and reports them to a PlayerListener through
 * onVideoSizeChanged whenever invoke runs.
 */
package app.log;

public final class VideoSizeListenerEvent implements util.ActionConsumer {

    public final int width;
    public final int height;
    public final Player player;

    public VideoSizeListenerEvent(Player player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void invoke(Object obj) {
        int height = this.height;
        ((PlayerListener) obj).onVideoSizeChanged(player, width, height);
    }
}
