/*
 * Maps a fetched info string into a one-item Observable of VideoInfo. Before emitting, it writes
 * the formatted duration and the file size onto the parser service, so the service changes as a
 * side effect of the mapping.
 */
package com.quatenix.dormelix.videoplayer;

import utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class DurationFormatter implements Function {
    public final long durationSeconds;
    public final VideoUrlParserServiceKt service;
    public final String videoUrl;
    public final long fileSize;

    public DurationFormatter(long durationSeconds, VideoUrlParserServiceKt service, String videoUrl, long fileSize) {
        this.durationSeconds = durationSeconds;
        this.service = service;
        this.videoUrl = videoUrl;
        this.fileSize = fileSize;
    }

    // Formats the duration as [hh:][mm:]ss, stores it on the service and emits the video info.
    @Override
    public final Object apply(Object value) {
        String info = (String) value;
        long seconds = this.durationSeconds;
        long hours = seconds / 3600L;
        // Each part is zero-padded to two digits; hours appear only when above zero, and minutes
        // appear when either value is. For example, 3725 s gives "01:02:05", 65 s gives "01:05"
        // and 45 s gives "45".
        String durationPart = hours > 0L ? hours > 9L ? hours + ":" : "0" + hours + ":" : "";

        long remainder = seconds % 3600L;
        long minutes = remainder / 60L;
        String minutePart = minutes > 0L || hours > 0L ? minutes > 9L ? minutes + ":" : "0" + minutes + ":" : "";

        long secs = remainder % 60L;
        String fileDuration = durationPart + minutePart + (secs > 9L ? "" + secs : "0" + secs);

        VideoUrlParserServiceKt service = this.service;
        service.fileDuration = fileDuration;
        LogUtils.log("fileDuration=" + fileDuration);

        VideoUrlParserServiceKt.applyFileSize(service, this.fileSize);

        String videoUrl = this.videoUrl;
        return Observable.just(new VideoInfo(videoUrl, info));
    }
}
