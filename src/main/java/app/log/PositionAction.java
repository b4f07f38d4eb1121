/*
 * Stores a player, an index and a position, then hands them to a listener's onCountReported with
 * the player last.
 */
package app.log;

import util.ActionConsumer;

public final class PositionAction implements ActionConsumer {
    public final Player target;
    public final int index;
    public final long positionMs;

    /**
     * elapsedMs is accepted but not stored.
     */
    public PositionAction(Player player, int i, long positionMs, long elapsedMs) {
        this.target = player;
        this.index = i;
        this.positionMs = positionMs;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onCountReported(this.index, this.positionMs, this.target);
    }
}
