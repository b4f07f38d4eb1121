package com.quatenix.dormelix.videoplayer;

/**
 * Posted on the EventBus when a video's playable address has been parsed; vid tells the
 * screens which video it belongs to.
 */
public final class VideoParserEvent {
    public final String vid;
    private final String url;

    public VideoParserEvent(String vid, String url) {
        this.vid = vid;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
