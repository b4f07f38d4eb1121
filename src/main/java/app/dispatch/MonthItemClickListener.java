package app.dispatch;

/**
 * A listener that ProjectApplication.onTrimMemory adds to PublishImageManager's config; kind 0 is
 * the memory-trim one.
 */
public final class MonthItemClickListener {
    public final int kind;

    public MonthItemClickListener(int kind) {
        this.kind = kind;
    }
}
