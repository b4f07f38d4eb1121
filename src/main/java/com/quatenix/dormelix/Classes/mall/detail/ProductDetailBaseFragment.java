/*
 * Provides the shared base for the product detail fragments. It requires the host to be
 * ProductDetailActivity and keeps that activity for subclasses. It forwards posted
 * RefreshSelectedPrice events into the abstract updateSelectedPrice. It also pauses and releases
 * the optional video player along with the fragment lifecycle, while subclasses supply selection,
 * validity and reload behaviour.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.content.Context;

import com.quatenix.common.customview.VerticalSlide;
import com.quatenix.dormelix.Classes.Html5.Html5Activity;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.video.view.LchrVideoPlayView;
import com.welrinix.http.ClientTypeEnum;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.MVC.HAModel;

import de.greenrobot.event.Subscribe;

/**
 * 功能描述：商品详情界面的fragment基类
 * 继承此类的产品详情界面为ProductBaseInfoFragment(普通商品) 或者 ProductQiangGouFragment(抢购商品)
 */

public abstract class ProductDetailBaseFragment extends ProjectBaseFragment {

    //视频播放布局
    protected LchrVideoPlayView videoPlayView;

    protected ProductDetailActivity activity;
    /**
     * Set from the host in onAttach, so the host must also implement VerticalSlide.ISlideCallback
     * or that cast throws ClassCastException.
     */
    private VerticalSlide.ISlideCallback slideCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked before either cast, so a wrong host fails with this message and no field is set.
        if (!(context instanceof ProductDetailActivity)) {
            throw new RuntimeException("context must be ProductDetailActivity");
        }
        slideCallback = (VerticalSlide.ISlideCallback) context;
        activity = (ProductDetailActivity) context;
    }

    protected void showServiceNote() {
        // Opens an in-app web page whose URL is built from a relative path for the mall client
        // type, under a fixed title.
        Html5Activity.newInstance(getBaseActivity(), Const.buildUrl("html/about/servicenote", ClientTypeEnum.MALL), "钓鱼人服务说明");
    }

    /**
     * 选中价格变化通知
     *
     * @param productModel
     */
    public abstract void updateSelectedPrice(ProductTypeModel productModel, int selectedTypeNum);

    public abstract boolean isValid();

    public abstract void reloadData();

    public abstract ProductTypeModel getSelectedType();

    public abstract int getSelectedNum();

    public abstract void resetSelection();

    public abstract int getTotalCount();


    /**
     * Event payload holding the chosen type and the selectable count; the handler below passes
     * total on as updateSelectedPrice's selectedTypeNum.
     */
    public static class RefreshSelectedPrice extends HAModel {
        //选中的价格、类型
        public ProductTypeModel price;
        //可选择的数量
        public int total;

        public RefreshSelectedPrice(ProductTypeModel price, int total) {
            this.price = price;
            this.total = total;
        }
    }

    @Subscribe
    public void onEventRefreshSelectedPrice(RefreshSelectedPrice event) {
        updateSelectedPrice(event.price, event.total);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused, so a stopped or never-started player is left alone.
        if (videoPlayView != null && videoPlayView.isPlay())
            videoPlayView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (videoPlayView != null) {
            videoPlayView.stop();
            videoPlayView.release();
            // Cleared after stop and release, so onPause and later calls skip the released player.
            videoPlayView = null;
        }
    }
}
