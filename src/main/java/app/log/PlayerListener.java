/*
 * Declares the callbacks that the listener-event classes deliver a player and its data to. Each
 * event object keeps a kind and its arguments, and its invoke casts the received object to this
 * interface and calls one method. An implementer therefore receives notifications for playing,
 * loading, formats, decoder counters, repeat and shuffle modes, dropped frames and video size
 * through these methods.
 */
package app.log;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.IOException;

public interface PlayerListener {
    void onNameReported(Player player, String name);

    void onAudioSessionIdChanged(Player player, int audioSessionId);

    void onAudioInputFormatChanged(Player player, Format format);

    void onMediaItemTransition(Player player, MediaItem mediaItem);

    void onSessionStarted(Player player);

    void onSizeInfoChanged(Player player, VideoSize sizeInfo);

    void onRepeatModeChanged(Player player, int repeatMode);

    void onCues(Player player, CueGroup cues);

    void onLoadError(Player player, DecoderCounters info, IOException error);

    void onVideoInputFormatChanged(Player player, Format format);

    void onLoadingChanged(Player player, boolean isLoading);

    void onIsPlayingChanged(Player player, boolean isPlaying);

    void onSessionEnded(Player player);

    void onOutputRendered(Player player, Object output);

    /**
     * Like onPositionDiscontinuity, this takes the Player last rather than first, so implementers
     * must match this argument order.
     */
    void onCountReported(int count, long elapsed, Player player);

    void onDroppedFrames(Player player, int count);

    void onNameSet(Player player, String name);

    void onTimedCountReported(Player player, int count, long first, long second);

    void onAudioDisabled(Player player, DecoderCounters counters);

    void onPlayerReleased(Player player);

    void onNameCleared(Player player, String name);

    void onAudioEnabled(Player player, DecoderCounters counters);

    void onPlaybackParametersChanged(Player player, PlaybackParameters parameters);

    /**
     * Unlike the others, this receives the exoplayer Player and the events as a CardViewHolder, not a Player.
     */
    void onEvents(com.google.android.exoplayer2.Player player, CardViewHolder events);

    /**
     * VideoSizeListenerEvent passes its stored width and height here, in that order.
     */
    void onVideoSizeChanged(Player player, int width, int height);

    /**
     * IntListenerEvent calls this for kind 3, which is the kind its constructor with a long
     * position sets.
     */
    void onSeekCompleted(Player player, int value);

    /**
     * BooleanListenerEvent calls this for every kind other than 0 and 1.
     */
    void onPlayWhenReadyChangedReason(Player player, boolean playWhenReady);

    void onPlayerError(Player player, PlaybackException playbackException);

    /**
     * IntListenerEvent calls this for kind 0, which is the kind its MediaItem constructor sets.
     */
    void onRendererStateChanged(Player player, int value);

    void onVolumeChanged(Player player, float volume);

    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition, Player player);

    void onNameReceived(Player player, String name);

    void onDeviceVolumeChanged(Player player, int volume, boolean muted);

    void onShuffleModeChanged(Player player, int shuffleMode);

    void onMetadata(Player player, Metadata metadata);
}
