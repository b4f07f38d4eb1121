/*
 * Carries a player and a kind, and when invoked on a listener calls one of three decoder callbacks
 * chosen by kind.
 */
package app.log;

import decoder.DecoderStats;
import util.ActionConsumer;

public final class ObjectAction implements ActionConsumer {
    public final int kind;
    public final Player target;

    /**
     * The DecoderStats argument is not stored; only the player and the kind reach the listener.
     */
    public ObjectAction(Player player, DecoderStats stats, int i) {
        this.kind = i;
        this.target = player;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        // Kind 0 calls onDecoderEnabled and 1 calls onDecoderDisabled; every other value falls
        // through to onDecoderReset.
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onDecoderEnabled(this.target);
                return;
            case 1:
                ((PlayerListener) obj).onDecoderDisabled(this.target);
                return;
            default:
                ((PlayerListener) obj).onDecoderReset(this.target);
                return;
        }
    }
}
