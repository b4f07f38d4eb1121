/*
 * Carries a player and its DecoderCounters to a PlayerListener when invoke runs. Kind 0 reports
 * audio disabled and every other kind reports audio enabled, with the same counters object passed
 * through unchanged.
 */
package app.log;

public final class CountersListenerEvent implements util.ActionConsumer {

    public final int kind;
    public final com.google.android.exoplayer2.decoder.DecoderCounters counters;
    public final Player player;

    public CountersListenerEvent(Player player, final com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.player = player;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        // The kind is fixed at construction, so one instance fires the same callback each time
        // invoke is called.
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters = this.counters;
                ((PlayerListener) obj).onAudioDisabled(player, decoderCounters);
                return;
            }
            default: {
                com.google.android.exoplayer2.decoder.DecoderCounters decoderCounters2 = this.counters;
                ((PlayerListener) obj).onAudioEnabled(player, decoderCounters2);
            }
        }
    }
}
