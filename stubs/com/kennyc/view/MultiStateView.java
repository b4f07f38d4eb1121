// Stand-in for MultiStateView (com.kennyc:multistateview), which the registry does not serve: a frame that shows one
// of its content, loading, error and empty views at a time. The content view is the child given in the layout; the
// others come from app:msv_loadingView, msv_errorView and msv_emptyView (layouts).
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    public static final int VIEW_STATE_UNKNOWN = -1;
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    public enum ViewState {
        CONTENT, LOADING, ERROR, EMPTY
    }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private ViewState viewState = ViewState.CONTENT;
    private int contentVisibility = View.VISIBLE;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        int loading = attrs.getAttributeResourceValue(APP_NS, "msv_loadingView", 0);
        if (loading != 0) {
            loadingView = inflater.inflate(loading, this, false);
            addView(loadingView, loadingView.getLayoutParams());
        }
        int error = attrs.getAttributeResourceValue(APP_NS, "msv_errorView", 0);
        if (error != 0) {
            errorView = inflater.inflate(error, this, false);
            addView(errorView, errorView.getLayoutParams());
        }
        int empty = attrs.getAttributeResourceValue(APP_NS, "msv_emptyView", 0);
        if (empty != 0) {
            emptyView = inflater.inflate(empty, this, false);
            addView(emptyView, emptyView.getLayoutParams());
        }
        int state = attrs.getAttributeIntValue(APP_NS, "msv_viewState", VIEW_STATE_CONTENT);
        viewState = toViewState(state);
    }

    /** The state that one of the VIEW_STATE_ numbers stands for. */
    public static ViewState toViewState(int state) {
        switch (state) {
            case VIEW_STATE_ERROR:
                return ViewState.ERROR;
            case VIEW_STATE_EMPTY:
                return ViewState.EMPTY;
            case VIEW_STATE_LOADING:
                return ViewState.LOADING;
            default:
                return ViewState.CONTENT;
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != loadingView && child != errorView && child != emptyView && contentView == null) {
            contentView = child;
        }
        setView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setView();
    }

    /** The view shown for state, or null when there is none. */
    public View getView(ViewState state) {
        switch (state) {
            case LOADING:
                return loadingView;
            case ERROR:
                return errorView;
            case EMPTY:
                return emptyView;
            default:
                return contentView;
        }
    }

    public View getView(int state) {
        return getView(toViewState(state));
    }

    /** Replaces the view of state with one inflated from layoutRes. */
    public void setViewForState(int layoutRes, int state) {
        ViewState target = toViewState(state);
        View old = getView(target);
        if (old != null) {
            removeView(old);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        switch (target) {
            case LOADING:
                loadingView = view;
                break;
            case ERROR:
                errorView = view;
                break;
            case EMPTY:
                emptyView = view;
                break;
            default:
                contentView = view;
        }
        addView(view, view.getLayoutParams());
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        if (state != viewState) {
            viewState = state;
            setView();
        }
    }

    public void setViewState(int state) {
        setViewState(toViewState(state));
    }

    /**
     * The visibility the content view takes when the content state is shown (VISIBLE unless set), so a caller can
     * keep content hidden until it reveals it itself.
     */
    public void setViewVisible(int visibility) {
        contentVisibility = visibility;
        if (viewState == ViewState.CONTENT && contentView != null) {
            contentView.setVisibility(visibility);
        }
    }

    /** Shows the view of the current state and hides the others. */
    private void setView() {
        View shown = getView(viewState);
        if (shown == null && contentView != null) {
            shown = contentView;
        }
        for (View view : new View[]{contentView, loadingView, errorView, emptyView}) {
            if (view != null) {
                if (view != shown) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(view == contentView ? contentVisibility : View.VISIBLE);
                }
            }
        }
    }
}
