package app.log;

public final class CountersListenerEvent implements pb.ActionConsumer {

    public final int kind;
    public final ab.DecoderCounters counters;
    public final Player player;

    public CountersListenerEvent(Player player, final ab.DecoderCounters decoderCounters, int kind) {
        this.kind = kind;
        this.player = player;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 reports the audio decoder as disabled, and any other kind as enabled, passing the
        // same counters object.
        switch (kind) {
            case 0: {
                ab.DecoderCounters decoderCounters = this.counters;
                ((PlayerListener) obj).onAudioDisabled(player, decoderCounters);
                return;
            }
            default: {
                ab.DecoderCounters decoderCounters2 = this.counters;
                ((PlayerListener) obj).onAudioEnabled(player, decoderCounters2);
            }
        }
    }
}
