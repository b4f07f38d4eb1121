/*
 * Builds a list fragment that pages posts from a caller-supplied URL on top of BasePlazaFragment,
 * reusing the plaza layout. The static factory sets the URL, then threadDataInited builds the
 * RvModel from that URL and the inherited params and starts the first load. onActivityCreated
 * picks between a titled standalone page and a headerless embedded list. The editable flag feeds
 * the header switch.
 */
package com.quatenix.dormelix.Classes.Mine.MyPostsList;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.plaza.fragment.BasePlazaFragment;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.RvModel;

public class MyArticleFragment extends BasePlazaFragment {
    public static final String TAG2 = MyArticleFragment.class.getSimpleName();
    private View.OnTouchListener touchListener;
    private boolean editable = true;

    /**
     * A null url skips setUrl, so the fragment keeps whatever URL it already holds instead of
     * storing null.
     */
    public static MyArticleFragment applyDelete(String url) {
        MyArticleFragment myArticleFragment = new MyArticleFragment();
        if (url != null) {
            myArticleFragment.setUrl(url);
        }
        return myArticleFragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        // The divider is given the default background colour but zero height.
        mDataRv.setDivider(new ColorDrawable(getResources().getColor(R.color.sys_default_bg_color)));
        mDataRv.setDividerHeight(0);
        // The model is rebuilt from the current URL and params so that loadData, called next,
        // works on this fragment's source.
        rvModel = RvModel.create(this, getUrl()).withParams(params);
        loadData();
    }


    /** false hides each row's operate frame (MyFavoriteFragment's favourite threads). */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The header switch reads the editable flag on each call, so setEditable(false) turns the
     * header off from then on.
     */
    @Override
    public boolean isHeaderEnabled() {
        return editable;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading is shown first and replaced later by the base class's data handling.
        setPageStatus(MultiStateView.ViewState.LOADING);
        // When true, this is the full "my posts" page: it gets a title, hides the first right
        // button and uses a mine-specific empty image; otherwise the whole header is hidden for
        // embedding.
        if (isFishRefresh()) {
            setCustomTitle("我发布的帖子");

            displayRightBtn1(View.GONE);

            //修改空页面图片
            ImageView emptyImageView = (ImageView) multiStateView.getView(MultiStateView.ViewState.EMPTY).findViewById(R.id.page_empty_img_id);
            emptyImageView.setImageResource(R.drawable.loading_mine_empty);
        } else {
            displayHeader(View.GONE);
        }

        if(touchListener != null){
            mDataRv.setOnTouchListener(touchListener);
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.plaza_fragment_main;
    }


    @Override
    public View createHeaderView(Context context, JsonObject data) {
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter may never have been created, for example if the fragment is destroyed before
        // data loads, so the timer is stopped only when it exists.
        if (adapter != null) {
            adapter.stopTimer();
        }
    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }


    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

}
