/*
 * Hosts a product page split into two panes with sliding between them. The top pane holds
 * ProductQiangGouFragment or ProductBaseInfoFragment, chosen by the is_qianggou argument. The
 * lower pane holds a web page with the product introduction. The abstract selection and validity
 * methods all forward to the top fragment, and slide status changes ask the activity to switch its
 * title view. Rotating to landscape hides the lower pane and turns sliding off.
 */
package com.quatenix.dormelix.Classes.mall.detail;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.quatenix.common.customview.VerticalSlide;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;

public class ProductDetailFragment extends ProductDetailBaseFragment implements VerticalSlide.OnSlideDetailsListener {

    private String productId;
    /**
     * Created in threadDataInited, so the delegating methods other than getSelectedType must be
     * called only after that.
     */
    private ProductDetailBaseFragment contentFragment;
    private ProductDetailModel productDetail;

    @BindView(R.id.verticalSlideLayout)
    VerticalSlide verticalSlideLayout;

    @BindView(R.id.first)
    FrameLayout firstFrameLayout;
    @BindView(R.id.second)
    FrameLayout secondLayout;

    /**
     * Arguments carry the flag, the id and the detail model, and threadDataInited reads them back
     * by these same keys, so the keys must stay in step.
     */
    public static ProductDetailFragment newInstance(String productId, boolean is_qianggou, ProductDetailModel productDetail) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_qianggou", is_qianggou);
        bundle.putString("product_id", productId);
        bundle.putSerializable("product_detail_info", productDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.mall_product_detail_fragment;
    }

    @Override
    protected void threadDataInited() {
        super.threadDataInited();

        verticalSlideLayout.setOnSlideDetailsListener(this);

        // Relies on newInstance having set the arguments before the fragment was attached.
        productDetail = (ProductDetailModel) getArguments().getSerializable("product_detail_info");
        productId = getArguments().getString("product_id");

        //抢购商品与普通商品使用不同的详情界面
        if (getArguments().getBoolean("is_qianggou")) {
            contentFragment = ProductQiangGouFragment.newInstance(productId, productDetail);
        } else {
            contentFragment = ProductBaseInfoFragment.newInstance(productId, productDetail);
        }

        // Both panes are replaced in one transaction, so they are added together.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(firstFrameLayout.getId(), contentFragment);

        // For productId "42", the path passed to buildUrl is "html/goods/intro?goods_id=42".
        String url = Const.buildUrl("html/goods/intro?goods_id=" + productId, ClientTypeEnum.MALL);
        Bundle options = new Bundle();
        options.putBoolean("KEY_H5_IS_ENABLE_XAUTH", false);
        options.putBoolean("is_enable_zoom_in", true);
        ProductPicTextFragment fragment = ProductPicTextFragment.newInstance(url, "", options);
        transaction.replace(R.id.second, fragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the change may be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStatucChanged(VerticalSlide.Status status) {
        // Any status change, in either direction, switches the title view through the activity.
        activity.switchTitleView();
    }

    @Override
    public boolean isValid() {
        return contentFragment.isValid();
    }

    @Override
    public void reloadData() {
        contentFragment.reloadData();
    }

    @Override
    public void updateSelectedPrice(ProductTypeModel productModel, int selectedTypeNum) {
        contentFragment.updateSelectedPrice(productModel, selectedTypeNum);
    }

    @Override
    public ProductTypeModel getSelectedType() {
        // Returns null before the top fragment exists instead of delegating to it.
        return contentFragment == null ? null : contentFragment.getSelectedType();
    }

    @Override
    public int getSelectedNum() {
        return contentFragment.getSelectedNum();
    }

    @Override
    public void resetSelection() {
        contentFragment.resetSelection();
    }

    @Override
    public int getTotalCount() {
        return contentFragment.getTotalCount();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait shows the lower pane and enables sliding; any other orientation hides the pane
        // and disables sliding so it can't be reached.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            secondLayout.setVisibility(View.VISIBLE);
            verticalSlideLayout.setEnabled(true);
        } else {
            secondLayout.setVisibility(View.GONE);
            verticalSlideLayout.setEnabled(false);
        }

    }
}
