package androidx.core.view;

import android.view.View;
import android.view.animation.Animation;

import app.ui.popup.MenuItemAnimationEnd;

import com.quatenix.dormelix.common.conf.model.common.PlusConfigModel;

/**
 * The app's delayed menu-item runnable (kind 2, AddMorePopup): starts the grow animation on the
 * tapped item, whose end (MenuItemAnimationEnd) closes the popup and runs the item's
 * action. Kind 1 (MultiActionHandler's hover on a cascading menu) is not recovered from its caller.
 */
public final class MenuItemAnimationStart implements Runnable {
    public final Object popup;
    public final Object view;
    public final Object animation;
    public final Object config;
    public final int kind;

    public MenuItemAnimationStart(Object popup, Object view, Object animation, Object config, int kind) {
        this.popup = popup;
        this.view = view;
        this.animation = animation;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 2) {
            throw new UnsupportedOperationException("MenuItemAnimationStart kind " + kind);
        }
        Animation grow = (Animation) animation;
        grow.setAnimationListener(new MenuItemAnimationEnd(this, (PlusConfigModel) config));
        ((View) view).startAnimation(grow);
    }
}
