package consumers;

import com.quatenix.dormelix.videoplayer.DurationFormatter;
import com.quatenix.dormelix.videoplayer.ParseObserver;
import com.quatenix.dormelix.videoplayer.VideoUrlParserServiceKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer shared by several callers: kind selects the behaviour, target holds the object it works on.
 */
public final class RequestBody2 implements Consumer<Object> {
    public final int kind;
    public final Object target;
    public final String first;
    public final String second;

    public RequestBody2(int kind, Object target, String first, String second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 7:
                // value is the file's Content-Length; first is the vid, second the file url.
                VideoUrlParserServiceKt service = (VideoUrlParserServiceKt) target;
                Observable.just(second)
                        .flatMap(new DurationFormatter(service.durationSeconds, service, first, (Long) value))
                        .subscribe(new ParseObserver(service));
                break;
        }
    }
}
