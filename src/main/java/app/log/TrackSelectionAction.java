/*
 * Holds an index, two ExoPlayer PositionInfo values and a player, and forwards them in that order
 * to a listener's onPositionDiscontinuity.
 */
package app.log;

import com.google.android.exoplayer2.Player.PositionInfo;

import util.ActionConsumer;

public final class TrackSelectionAction implements ActionConsumer {
    public final Player target;
    public final int index;
    public final PositionInfo left;
    public final PositionInfo right;

    /**
     * The player comes last here too; left takes the first position argument and right the second.
     */
    public TrackSelectionAction(int i, PositionInfo first, PositionInfo second, Player player) {
        this.target = player;
        this.index = i;
        this.left = first;
        this.right = second;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // getClass() makes a null listener fail with a NullPointerException before the callback.
        playerListener.getClass();
        playerListener.onPositionDiscontinuity(this.index, this.left, this.right, this.target);
    }
}
