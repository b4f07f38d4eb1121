// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java), not served and native (ijkffmpeg): the player
// type that completion callbacks name; the project calls no member of it.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
