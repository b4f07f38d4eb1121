/*
 * Captures a player, an index, a position and a duration, and passes all four, player first, to a
 * listener's onTimedCountReported when invoked.
 */
package app.log;

import util.ActionConsumer;

public final class SeekAction implements ActionConsumer {
    public final Player target;
    public final int index;
    public final long positionMs;
    public final long durationMs;

    public SeekAction(Player player, int i, long positionMs, long durationMs) {
        this.target = player;
        this.index = i;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onTimedCountReported(this.target, this.index, this.positionMs, this.durationMs);
    }
}
