/*
 * Packages a player and one int for delivery to a PlayerListener, and invoke picks the callback
 * from kind. Three constructors set kind: the MediaItem one fixes it at 0, the one taking a long
 * position fixes it at 3, and the third takes kind directly, where values above 4 or below 0 reach
 * onDroppedFrames.
 */
package app.log;

import com.google.android.exoplayer2.MediaItem;

public final class IntListenerEvent implements util.ActionConsumer {

    public final int kind;
    public final int value;
    public final Player player;

    public IntListenerEvent(Player player, MediaItem mediaItem, int value) {
        this.kind = 0;
        this.player = player;
        this.value = value;
    }

    public IntListenerEvent(int value, long position, Player player) {
        this.kind = 3;
        this.player = player;
        this.value = value;
    }

    /**
     * For example, new IntListenerEvent(p, 7, 1) later calls onRepeatModeChanged(p, 7), while kind
     * 9 with the same value calls onDroppedFrames(p, 7).
     */
    public IntListenerEvent(Player player, int value, int kind) {
        this.kind = kind;
        this.player = player;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        // Each case reads value under a different local name, but the int itself is passed
        // unchanged.
        switch (kind) {
            case 0: {
                int mediaItemIndex = this.value;
                ((PlayerListener) obj).onRendererStateChanged(player, mediaItemIndex);
                return;
            }
            case 1: {
                int repeatMode = this.value;
                ((PlayerListener) obj).onRepeatModeChanged(player, repeatMode);
                return;
            }
            case 2: {
                int audioSessionId = this.value;
                ((PlayerListener) obj).onAudioSessionIdChanged(player, audioSessionId);
                return;
            }
            case 3: {
                int mediaItemIndex2 = this.value;
                ((PlayerListener) obj).onSeekCompleted(player, mediaItemIndex2);
                return;
            }
            case 4: {
                int shuffleModeEnabled = this.value;
                ((PlayerListener) obj).onShuffleModeChanged(player, shuffleModeEnabled);
                return;
            }
            default: {
                int count = this.value;
                ((PlayerListener) obj).onDroppedFrames(player, count);
            }
        }
    }
}
