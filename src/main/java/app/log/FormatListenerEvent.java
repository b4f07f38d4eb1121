/*
 * Holds a player and a Format and hands them to a PlayerListener in invoke. Kind 0 reports an
 * audio input format change and any other kind reports a video input format change.
 */
package app.log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class FormatListenerEvent implements util.ActionConsumer {

    public final int kind;
    public final Format format;
    public final Player player;

    public FormatListenerEvent(Player player, Format format, DecoderReuseEvaluation evaluation, int kind) {
        this.kind = kind;
        this.player = player;
        this.format = format;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a PlayerListener, because the cast throws ClassCastException otherwise,
        // before any callback runs.
        int kind = this.kind;
        PlayerListener listener = (PlayerListener) obj;
        switch (kind) {
            case 0: {
                listener.getClass();
                listener.onAudioInputFormatChanged(player, this.format);
                return;
            }
            default: {
                listener.getClass();
                listener.onVideoInputFormatChanged(player, this.format);
            }
        }
    }
}
