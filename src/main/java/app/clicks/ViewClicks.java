package app.clicks;

import android.view.View;

/** Hands a view's clicks to a listener. */
public final class ViewClicks {

    private ViewClicks() {
    }

    public static void bind(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
