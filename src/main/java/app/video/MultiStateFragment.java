/*
 * Adds a multi-state view (content, empty, error and loading) to a fragment's layout and forwards
 * the MultiStateCallback show calls to it. addMultiStateView inflates the view into the parent
 * with the given params and wires its retry to onPageErrorRetry. Until then stateView is null, and
 * every show call does nothing. onDestroyView switches off the loading animation.
 */
package app.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;
import com.quatenix.modulebase.page.MultiStateView2;

import multistate.MultiStateCallback;

/**
 * 方便状态显示的MultiStateFragment
 */

public abstract class MultiStateFragment extends LazyLoadFragment implements MultiStateCallback {

  public MultiStateView2 stateView;

  @Override
  public void addMultiStateView(LayoutInflater inflater, ViewGroup parent, RelativeLayout.LayoutParams params) {
    stateView = (MultiStateView2) inflater.inflate(R.layout.layout_multistate2, parent, false);
    // Retry goes through the overridable onPageErrorRetry, so subclasses can reload data there.
    stateView.setPageErrorRetryListener(v -> onPageErrorRetry());
    parent.addView(stateView, params);
  }

  /**
   * 页面错误时可以进行重试
   */
  public void onPageErrorRetry() {
    // The default retry only shows the loading state.
    showLoading();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    if (stateView != null) {
      stateView.setLoadingAnimation(false);
    }
  }

  @Override
  public void showContent() {
    if (stateView != null) {
      stateView.showContent();
    }
  }

  @Override
  public void showEmpty() {
    if (stateView != null) {
      stateView.showEmpty();
    }
  }

  @Override
  public void showError() {
    if (stateView != null) {
      stateView.showError();
    }
  }

  @Override
  public void showLoading() {
    if (stateView != null) {
      stateView.showLoading();
    }
  }
}
