// Stand-in for DKVideoPlayer's player-ijk (xyz.doikki.android.dkplayer:player-ijk), not served and built on
// ijkplayer's native code: the factory hands on to DKVideoPlayer's served AndroidMediaPlayer behind the same
// player interface.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
