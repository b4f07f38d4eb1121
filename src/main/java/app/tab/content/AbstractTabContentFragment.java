/*
 * Base for tab pages that show a GoodsAdapter list, using a MultiStateView2 as the adapter's empty
 * view for the loading, empty and error states. addMultiStateView inflates that view and wires its
 * retry listener. readArguments takes the Tab from the "tabModel" argument. Each of showEmpty,
 * showError and showLoading switches the state view, installs it as the empty view and clears the
 * rows. Subclasses supply the adapter, the data loading and the recycler setup.
 */
package app.tab.content;

import app.click2.ClickListener;
import app.video.MultiStateFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.Classes.mall.category.GoodsAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Tab;
import com.quatenix.modulebase.page.MultiStateView2;

public abstract class AbstractTabContentFragment extends MultiStateFragment {
    /**
     * Read from the arguments; null if "tabModel" is absent.
     */
    public Tab tab;

    public abstract GoodsAdapter getAdapter();

    public abstract void loadData4();

    public abstract void setupRecycler();

    @Override
    public final void addMultiStateView(LayoutInflater layoutInflater, ViewGroup contentView, RelativeLayout.LayoutParams layoutParams) {
        // Inflated with attachToRoot false; it appears only once it is set as the adapter's empty
        // view.
        this.stateView = (MultiStateView2) layoutInflater.inflate(R.layout.layout_multistate2, contentView, false);
        // Retry on the error page goes through ClickListener kind 8 with this fragment.
        this.stateView.setPageErrorRetryListener(new ClickListener(this, 8));
    }

    @Override
    public void readArguments(Bundle bundle) {
        this.tab = getArguments().getParcelable("tabModel");
    }

    @Override
    public final void showContent() {
        // Does nothing until both the adapter and the state view exist.
        if (getAdapter() != null && this.stateView != null) {
            this.stateView.setLoadingAnimation(false);
            // Replaces the state view as the empty view with a blank layout, so an empty list no
            // longer shows the last loading, empty or error state.
            getAdapter().setEmptyView(new LinearLayout(getActivity()));
        }
    }

    @Override
    public final void showEmpty() {
        // Does nothing before the adapter or the state view exists.
        if (getAdapter() == null || this.stateView == null) {
            return;
        }
        this.stateView.showEmpty();
        getAdapter().setEmptyView(this.stateView);
        // Passing null clears the rows, leaving the empty view set just above.
        getAdapter().setNewData(null);
    }

    @Override
    public final void showError() {
        if (getAdapter() == null || this.stateView == null) {
            return;
        }
        // Same order as showEmpty: switch the state view, make it the empty view, then clear the
        // rows.
        this.stateView.showError();
        getAdapter().setEmptyView(this.stateView);
        getAdapter().setNewData(null);
    }

    @Override
    public final void showLoading() {
        if (getAdapter() == null || this.stateView == null) {
            return;
        }
        // Loading uses the same three steps, so the spinner replaces any rows still shown.
        this.stateView.showLoading();
        getAdapter().setEmptyView(this.stateView);
        getAdapter().setNewData(null);
    }
}
