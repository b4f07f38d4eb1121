package app.log;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.g2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.o1_2;
import com.google.android.exoplayer2.p1_2;

import java.io.IOException;

/**
 * Callbacks that each receive the Player an event belongs to. None has a default body, so every
 * implementation must provide all of them.
 */
public interface PlayerListener {
    void onNameReported(Player player, String name);

    void onAudioSessionIdChanged(Player player, int audioSessionId);

    void onAudioInputFormatChanged(Player player, m0_2 format);

    void onMediaItemTransition(Player player, k1_2 mediaItem);

    void onSessionStarted(Player player);

    void onSizeInfoChanged(Player player, app.video2.SizeInfo sizeInfo);

    void onRepeatModeChanged(Player player, int repeatMode);

    void onCues(Player player, s9.CueList cues);

    void onLoadError(Player player, ab.DecoderCounters info, IOException error);

    void onVideoInputFormatChanged(Player player, m0_2 format);

    void onLoadingChanged(Player player, boolean isLoading);

    void onIsPlayingChanged(Player player, boolean isPlaying);

    void onSessionEnded(Player player);

    void onOutputRendered(Player player, Object output);

    /**
     * The player is the last argument here, after the count and elapsed value.
     */
    void onCountReported(int count, long elapsed, Player player);

    void onDroppedFrames(Player player, int count);

    void onNameSet(Player player, String name);

    /**
     * The two longs follow the count, in the order first then second.
     */
    void onTimedCountReported(Player player, int count, long first, long second);

    void onAudioDisabled(Player player, ab.DecoderCounters counters);

    void onPlayerReleased(Player player);

    void onNameCleared(Player player, String name);

    void onAudioEnabled(Player player, ab.DecoderCounters counters);

    void onPlaybackParametersChanged(Player player, g2 parameters);

    /**
     * Unlike the others, this receives a p1_2 and the events as a CardViewHolder, not a Player.
     */
    void onEvents(p1_2 player, CardViewHolder events);

    void onVideoSizeChanged(Player player, int width, int height);

    void onSeekCompleted(Player player, int value);

    void onPlayWhenReadyChangedReason(Player player, boolean playWhenReady);

    void onPlayerError(Player player, PlaybackException playbackException);

    void onRendererStateChanged(Player player, int value);

    void onVolumeChanged(Player player, float volume);

    /**
     * The reason comes first and the player last, after the old and new positions.
     */
    void onPositionDiscontinuity(int reason, o1_2 oldPosition, o1_2 newPosition, Player player);

    void onNameReceived(Player player, String name);

    void onDeviceVolumeChanged(Player player, int volume, boolean muted);

    void onShuffleModeChanged(Player player, int shuffleMode);

    void onMetadata(Player player, Metadata metadata);
}
