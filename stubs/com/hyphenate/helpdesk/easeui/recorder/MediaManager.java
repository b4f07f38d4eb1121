// Stand-in for the Easemob kefu UI module (com.hyphenate.helpdesk.easeui, shipped with the kefu SDK), which is not
// served: plays voice messages through android.media.MediaPlayer, one at a time.
package com.hyphenate.helpdesk.easeui.recorder;

import android.media.MediaPlayer;

import java.io.IOException;

public class MediaManager {

    private static MediaPlayer player;
    private static String playingPath;

    public static synchronized void playSound(String path, MediaPlayer.OnCompletionListener onCompletion) throws IOException {
        release();
        player = new MediaPlayer();
        player.setDataSource(path);
        player.setOnCompletionListener(onCompletion);
        player.prepare();
        player.start();
        playingPath = path;
    }

    /** Stops and frees the player. */
    public static synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingPath = null;
    }

    /** Stops and frees the player when it is playing this file. */
    public static synchronized void release(String path) {
        if (path != null && path.equals(playingPath)) {
            release();
        }
    }
}
