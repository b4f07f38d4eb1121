/*
 * Maps the finishing state of a list's HTTP task to a page state. It hides an optional
 * HARefreshIndicator, and through setViewState it asks a BaseFragment to show empty, content or
 * error and to record whether the page loaded. Each call to either collaborator is guarded by a
 * null check.
 */
package com.quatenix.dormelix.Classes.Common.SquareListItem;

import android.view.View;

import com.kennyc.view.MultiStateView;
import com.welrinix.ui.fragment.BaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.MVC.HAHttpListView;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;


/**
 *所有的进度条
 * */
public class HALoadIndicator implements HAHttpListView.HARefreshIndicatorListener {

    /*带各种状态的刷新view*/
    private HARefreshIndicator refreshIndicator;

    private BaseFragment fragment;

    public HALoadIndicator(HARefreshIndicator HARefreshIndicator) {
        this.refreshIndicator = HARefreshIndicator;
    }

    public HALoadIndicator() {
    }

    @Override
    public View getView() {
        // Supplies no view of its own.
        return null;
    }

    @Override
    public void onRefreshUpdate(HAHttpListView listView_, HAHttpTask task_) {
        // Only states 4, 8 and 16 are handled; every other state leaves the indicator and the page
        // as they are.
        switch (task_.state) {
            case 4: {
                hideRefreshIndicator();

                if (listView_ != null && listView_.getListModel() != null) {
                    // In state 4, an empty modelList shows EMPTY and a list with any entry shows
                    // CONTENT. Without a list view or a list model, the page falls back to
                    // CONTENT.
                    if (listView_.getListModel().modelList.size() <= 0) {
                        setViewState(MultiStateView.ViewState.EMPTY);
                    } else {
                        setViewState(MultiStateView.ViewState.CONTENT);
                    }
                } else {
                    setViewState(MultiStateView.ViewState.CONTENT);
                }

                if (fragment != null) {
                    fragment.setIsPageSuccess(true);
                }
                break;
            }

            case 8: {
                hideRefreshIndicator();
                // State 8 shows ERROR and marks the page as not loaded.
                setViewState(MultiStateView.ViewState.ERROR);
                if (fragment != null) {
                    fragment.setIsPageSuccess(false);
                }
                break;
            }
            case 16: {
                // State 16 only hides the indicator and leaves the page state unchanged.
                hideRefreshIndicator();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onRefreshStart() {

    }

    private void hideRefreshIndicator() {
        if (refreshIndicator != null) {

            refreshIndicator.hideIndicator();
        }
    }

    private void setViewState(MultiStateView.ViewState viewState) {
        // Without a fragment, the requested state is dropped silently.
        if (fragment != null) {
            fragment.setPageStatus(viewState);
        }
    }
}
