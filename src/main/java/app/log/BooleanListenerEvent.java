/*
 * Captures a player and one boolean, then delivers them to a PlayerListener passed to invoke. The
 * kind chooses the callback: 0 for playing, 1 for loading, and anything else for play-when-ready.
 */
package app.log;

public final class BooleanListenerEvent implements util.ActionConsumer {

    public final int kind;
    public final boolean flag;
    public final Player player;

    public BooleanListenerEvent(Player player, boolean z2, int kind) {
        this.kind = kind;
        this.player = player;
        this.flag = z2;
    }

    @Override
    public final void invoke(Object obj) {
        // Any kind other than 0 or 1, including negatives, falls through to
        // onPlayWhenReadyChangedReason.
        switch (kind) {
            case 0: {
                boolean isPlaying = flag;
                ((PlayerListener) obj).onIsPlayingChanged(player, isPlaying);
                return;
            }
            case 1: {
                boolean isLoading = flag;
                ((PlayerListener) obj).onLoadingChanged(player, isLoading);
                return;
            }
            default: {
                PlayerListener listener = (PlayerListener) obj;
                listener.getClass();
                listener.onPlayWhenReadyChangedReason(player, flag);
            }
        }
    }
}
