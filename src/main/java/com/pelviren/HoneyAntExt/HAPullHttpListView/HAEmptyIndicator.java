/*
 * Overlay view shown over an HTTP list to report how a load ended: it hides for some task states,
 * shows the empty layout when a finished load leaves the list model empty, and shows the error
 * layout on failure. Task states arrive through HAHttpListView's refresh-indicator callbacks.
 * Results are reported to an optional BaseFragment, and taps on the error layout go to a listener
 * set by the parent. Child views are looked up in onRefreshStart, which also runs on attach, so
 * onRefreshUpdate needs that to have happened first.
 */
package com.pelviren.HoneyAntExt.HAPullHttpListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.BaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAnt.MVC.HAHttpListView;

public class HAEmptyIndicator extends RelativeLayout implements View.OnClickListener, HAHttpListView.HARefreshIndicatorListener {
    /**
     * 上下文参数
     */
    protected Context context;

    /**
     * 加载无数据和加载失败的外层布局
     */
    private RelativeLayout contentLayout;

    /**
     * 加载无数据时显示的内容
     */
    private LinearLayout emptyView;

    /**
     * 加载失败时显示的内容
     */
    private LinearLayout errorView;

    /**
     * 加载无数据时显示的文字
     */
    private String emptyText = "没有内容";

    /**
     * 绑定在父模块上的监听器
     */
    private View.OnClickListener clickListener;
    /**
     * 该Layout绑定的Fragment参数，用来通知页面当前数据是否加载成功
     */
    private BaseFragment baseFragment;

    public HAEmptyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looks the child views up as soon as the view is attached, so they exist before any state
        // update arrives.
        onRefreshStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops registrations held for this view in the shared task observer, so no task callbacks
        // reach it after it leaves the window.
        HAHttpTaskObserver.getInstance().removeObserversOf(this);
    }

    @Override
    public void onRefreshStart() {
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        emptyView = (LinearLayout) findViewById(R.id.page_empty_view_id);
        errorView = (LinearLayout) findViewById(R.id.page_error_view_id);
        // Android's setOnClickListener makes the view clickable, so the flag is reset right after
        // to match whether a parent listener exists at this moment.
        errorView.setOnClickListener(this);
        if(clickListener != null){
            errorView.setClickable(true);
        }else{
            errorView.setClickable(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshUpdate(HAHttpListView view, HAHttpTask httpTask) {
        // 根据请求任务的状态切换空数据和失败布局
        switch (httpTask.state) {
            // The only state that hides the two inner layouts again; states 4, 8 and 16 only turn
            // one of them on or hide the whole indicator.
            case 1: {
                setVisibility(GONE);
                errorView.setVisibility(GONE);
                emptyView.setVisibility(GONE);
            }
            break;
            case 4: {
                // The empty layout shows only when a list model exists and holds no items, e.g. a
                // load returning 0 rows; with items, or with no view or model, the whole indicator
                // hides. The page counts as successful either way.
                if(view != null && view.getListModel() != null && view.getListModel().modelList.size() <= 0){
                    emptyView.setVisibility(VISIBLE);
                    setVisibility(View.VISIBLE);
                }else {
                    setVisibility(GONE);
                }
                if(baseFragment != null){
                    baseFragment.setIsPageSuccess(true);
                }
            }
            break;
            case 8: {
                // Failure shows the error layout and marks the page as not loaded successfully.
                errorView.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                if(baseFragment != null){
                    baseFragment.setIsPageSuccess(false);
                }
            }
            break;
            case 16: {
                // Hides the indicator and leaves the fragment's success flag as it was; any state
                // not listed is ignored.
                setVisibility(GONE);
            }
            break;
        }
    }
    public void setEmptyText(String text){
        emptyText = text;
    }
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is always stored; onRefreshStart makes the error view clickable once attached.
        if(contentLayout != null){
            if(listener != null){
                contentLayout.setClickable(true);
            }else {
                contentLayout.setClickable(false);
            }
        }
        clickListener = listener;

    }

    @Override
    public void onClick(View v) {
        // Called for taps on the error layout; with no parent listener the tap is ignored.
        if(clickListener != null){
            clickListener.onClick(v);
        }
    }
}
