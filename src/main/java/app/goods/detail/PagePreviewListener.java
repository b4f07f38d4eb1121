/*
 * Keeps the image preview screen's caption in step with the pager. On each page selection it shows
 * a one-based position over the page count and the selected entry's description, and it stores
 * that entry's sku id on the activity. Scroll callbacks do nothing.
 */
package app.goods.detail;

import androidx.viewpager.widget.ViewPager;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsTypeImagePreviewActivity;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsTypePreviewModel;

import java.util.ArrayList;

public final class PagePreviewListener implements ViewPager.OnPageChangeListener {
    public final ArrayList pages;
    public final GoodsTypeImagePreviewActivity activity;

    public PagePreviewListener(GoodsTypeImagePreviewActivity goodsTypeImagePreviewActivity, ArrayList pages) {
        this.pages = pages;
        this.activity = goodsTypeImagePreviewActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float currentStep, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Position is zero-based, so selecting the third of five pages shows 3/5.
        int i = position + 1;
        ArrayList arrayList = this.pages;
        GoodsTypeImagePreviewActivity goodsTypeImagePreviewActivity = this.activity;
        goodsTypeImagePreviewActivity.photoIndexText.setText(i + "/" + arrayList.size());
        // The activity's dataList is indexed by the same position, so it must line up with pages
        // entry for entry.
        goodsTypeImagePreviewActivity.photoDescText.setText(((GoodsTypePreviewModel) goodsTypeImagePreviewActivity.dataList.get(position)).desc);
        goodsTypeImagePreviewActivity.skuId = ((GoodsTypePreviewModel) goodsTypeImagePreviewActivity.dataList.get(position)).skuId;
    }
}
