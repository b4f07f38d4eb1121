package progress;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.quatenix.dormelix.ui.mall.seckill.view.SeckillProgressView;

/**
 * Once the seckill progress bar is laid out, centres its time label under the step that
 * statusLight points at (0 first, 1 second, 2 third), then stops listening.
 */
public final class StatusTimeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final SeckillProgressView progressView;
    private final int statusLight;

    public StatusTimeLayoutListener(SeckillProgressView progressView, int statusLight) {
        this.progressView = progressView;
        this.statusLight = statusLight;
    }

    @Override
    public void onGlobalLayout() {
        TextView step = statusLight == 0 ? progressView.progressText1
                : statusLight == 1 ? progressView.progressText2 : progressView.progressText3;
        TextView timeView = progressView.progressTimeText;
        timeView.setX(SeckillProgressView.getCenteredLeft(step, timeView.getWidth()));
        timeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
