package app.list;

import app.banner.BaseBanner;

/**
 * Tasks posted by list and banner views; kind 3 turns a banner to its next page.
 */
public final class ListItemModel implements Runnable {
    public final Object target;
    public final int kind;

    public ListItemModel(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((BaseBanner) target).scrollToNextItem();
        }
    }
}
