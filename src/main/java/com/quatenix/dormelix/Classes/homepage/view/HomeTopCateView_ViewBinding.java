/*
 * Fills each bound view field of a HomeTopCateView from the given view hierarchy, and nulls them
 * all again on unbind; this is the binding that ButterKnife.bind(this) applies in the
 * HomeTopCateView constructor.
 */
package com.quatenix.dormelix.Classes.homepage.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.TimeCountView;
import com.quatenix.dormelix.R;

/**
 * The type parameter lets a subclass of HomeTopCateView reuse these same bindings.
 */
public class HomeTopCateView_ViewBinding<T extends HomeTopCateView> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is absent or its view is not of the given type,
     * naming the quoted field in the error. A layout missing any of these nine ids therefore fails
     * at construction.
     */
    public HomeTopCateView_ViewBinding(T target, View source) {
        this.target = target;

        target.homePageTimeCountView = Utils.findRequiredViewAsType(source, R.id.home_page_time_count_view, "field 'homePageTimeCountView'", TimeCountView.class);
        target.homePageHeaderLeftAdLayout = Utils.findRequiredViewAsType(source, R.id.home_page_header_left_ad_layout, "field 'homePageHeaderLeftAdLayout'", LinearLayout.class);
        target.homePageHeaderTotalAdLayout = Utils.findRequiredViewAsType(source, R.id.home_page_header_total_ad_layout, "field 'homePageHeaderTotalAdLayout'", LinearLayout.class);
        target.homePageStoreBottomLayout = Utils.findRequiredViewAsType(source, R.id.home_page_store_bottom_layout, "field 'homePageStoreBottomLayout'", LinearLayout.class);
        target.homePageRecommendAdId = Utils.findRequiredViewAsType(source, R.id.home_page_recommend_ad_id, "field 'homePageRecommendAdId'", LinearLayout.class);
        target.homePageHeaderLeftAd1 = Utils.findRequiredViewAsType(source, R.id.home_page_header_left_ad_1, "field 'homePageHeaderLeftAd1'", SimpleDraweeView.class);
        target.homePageHeaderLeftAd2 = Utils.findRequiredViewAsType(source, R.id.home_page_header_left_ad_2, "field 'homePageHeaderLeftAd2'", SimpleDraweeView.class);
        target.imgRecAdImg1 = Utils.findRequiredViewAsType(source, R.id.img_rec_ad_img1, "field 'imgRecAdImg1'", SimpleDraweeView.class);
        target.imgRecAdImg2 = Utils.findRequiredViewAsType(source, R.id.img_rec_ad_img2, "field 'imgRecAdImg2'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared through it before this.target itself is
        // nulled.
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.homePageTimeCountView = null;
        target.homePageHeaderLeftAdLayout = null;
        target.homePageHeaderTotalAdLayout = null;
        target.homePageStoreBottomLayout = null;
        target.homePageRecommendAdId = null;
        target.homePageHeaderLeftAd1 = null;
        target.homePageHeaderLeftAd2 = null;
        target.imgRecAdImg1 = null;
        target.imgRecAdImg2 = null;

        this.target = null;
    }
}
