/*
 * Declares what a refresh header supplies: its view, spinner style, colors and horizontal-drag
 * support. It also declares the calls the header receives: initialization and callback binding
 * with height and extend height, moves with offset and percent, release, animator start and
 * finish, plus inherited state changes.
 */
package app.refresh;

import android.view.View;

import app.refresh2.OnStateChangedListener;

import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Refresh component hosted by a {@link SmartRefreshLayout}.
 */
public interface SmartRefreshHeader extends OnStateChangedListener {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(SmartRefreshLayout kernel, int height, int extendHeight);

    void bindCallback(FragmentCallbackImpl callback, int height, int extendHeight);

    void onMoving(int offset, float percent, int height);

    void onStartAnimator(RefreshLayout kernel, int height, int extendHeight);

    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void onReleased(boolean canRefresh, float max, int mHeaderHeight, int mFloorHeight, int height);
}
