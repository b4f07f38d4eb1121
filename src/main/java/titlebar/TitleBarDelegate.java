package titlebar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.TitleBarController;

import ui.titlebar.CommonTitleBar;
import ui.titlebar.TitleBarListener;

/**
 * A page's title bar (the app's common title bar, app_titlebar_layout) whose clicks go to the listener: over a title
 * bar view the page already has, or over one it builds when the page lays itself out.
 */
public final class TitleBarDelegate implements TitleBarController {
    private final TitleBarListener listener;
    private CommonTitleBar titleBar;
    private String title;

    public TitleBarDelegate(TitleBarListener listener) {
        this.listener = listener;
    }

    public TitleBarDelegate(View titleBarView, TitleBarListener listener) {
        this(listener);
        titleBar = new CommonTitleBar(titleBarView, listener);
    }

    @Override
    public View createTitleBarView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_titlebar_layout, parent, false);
        titleBar = new CommonTitleBar(view, listener);
        if (title != null) {
            titleBar.setTitle(title);
        }
        return view;
    }

    /** Shown at once when the bar exists, else when it is built. */
    @Override
    public void setTitle(String title) {
        this.title = title;
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    /** The text button on the right, once the bar exists. */
    public View getRightView() {
        return titleBar == null ? null : titleBar.rightTextView;
    }
}
