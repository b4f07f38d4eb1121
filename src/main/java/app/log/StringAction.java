/*
 * Pairs a player with a string and a kind; invoking it on a listener calls one decoder callback,
 * chosen by kind, with the player and the string. The two constructors differ only in the extra
 * arguments they accept.
 */
package app.log;

import util.ActionConsumer;

public final class StringAction implements ActionConsumer {
    public final int kind;
    public final Player target;
    public final String text;

    /**
     * timeMs and durationMs are accepted but dropped; only the player, the text and the kind are
     * kept.
     */
    public StringAction(Player player, String str, long timeMs, long durationMs, int i) {
        this.kind = i;
        this.target = player;
        this.text = str;
    }

    @Override // ActionConsumer
    public final void invoke(Object obj) {
        // Kind 0 reports initialized, 1 released and 2 name changed; every other value reaches
        // onDecoderNameCleared.
        switch (this.kind) {
            case 0:
                ((PlayerListener) obj).onDecoderInitialized(this.target, this.text);
                return;
            case 1:
                ((PlayerListener) obj).onDecoderReleased(this.target, this.text);
                return;
            case 2:
                ((PlayerListener) obj).onDecoderNameChanged(this.target, this.text);
                return;
            default:
                ((PlayerListener) obj).onDecoderNameCleared(this.target, this.text);
                return;
        }
    }

    public StringAction(Player player, String str, int i) {
        this.kind = i;
        this.target = player;
        this.text = str;
    }
}
