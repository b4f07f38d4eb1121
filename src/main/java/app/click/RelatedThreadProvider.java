/*
 * Provides two row kinds chosen by the constructor index: 0 is a pond related-thread link row, and
 * any other index is the goods type selection row. convert, layout, onClick and viewType all
 * switch on that index. The two public int fields serve as padding for the thread row and as text
 * colours for the selection row.
 */
package app.click;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.fishingpond.detail.model.PondRelatedThreadModel;

import java.util.ArrayList;

import app.tag.TaggedValue;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import utils.AppUtils;

public final class RelatedThreadProvider extends BaseItemProvider {
    public final int viewType;

    /**
     * Vertical padding for the thread row; in the selection row it is the text colour used when no
     * type is chosen.
     */
    public int paddingVertical;

    /**
     * Horizontal padding for the thread row; in the selection row it is the text colour used once
     * a type is chosen.
     */
    public int paddingHorizontal;

    public RelatedThreadProvider(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item, int position) {
        switch (this.viewType) {
            case 0: PondRelatedThreadModel pondRelatedThreadModel = (PondRelatedThreadModel) ((TaggedValue)item).value;
                TextView tvRelatedThread = holder.getView(R.id.tv_relate_thread);
            tvRelatedThread.setText(pondRelatedThreadModel.textSpannableStringBuilder);
            int paddingH = this.paddingHorizontal;
            boolean isFirst = pondRelatedThreadModel.isFirst;
            int paddingV = this.paddingVertical;
            // The first thread gets double top padding: a paddingV of 8 gives 16 on top and 8
            // below.
            tvRelatedThread.setPadding(paddingH, isFirst ? paddingV * 2 : paddingV, paddingH, paddingV); break;

            default:  GoodsDetailItemModel itemModel = (GoodsDetailItemModel) item;
                Object data = itemModel.data;
                // Null data shows a placeholder in the paddingVertical colour. An ArrayList of
                // exactly two entries shows entry 0 as the chosen type and entry 1 in tv_total.
                // Any other shape leaves both views as they were.
                if (data == null) {
                    holder.setTextColor(R.id.tv_goods_type, paddingVertical);
                    holder.setText(R.id.tv_goods_type, "请选择");
                } else if (data instanceof ArrayList) {
                    ArrayList typeInfo = (ArrayList) data;
                    if (typeInfo.size() == 2) {
                        holder.setTextColor(R.id.tv_goods_type, paddingHorizontal);
                        holder.setText(R.id.tv_goods_type, (CharSequence) typeInfo.get(0));
                        holder.setText(R.id.tv_total, (CharSequence) typeInfo.get(1));
                    }
                }

                // The selection area reports taps to the adapter's child click listener rather
                // than through onClick.
                holder.addOnClickListener(R.id.rl_select_goods_type);
        }


    }

    @Override
    public final int layout() {
        switch (viewType) {
            default : return R.layout.mall_goods_detail_item_select_type;
            case 0 : return R.layout.fishingpond_detail_item_related_thread;
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, Object item, int position) {
        switch (this.viewType) {
            case 0: PondRelatedThreadModel pondRelatedThreadModel = (PondRelatedThreadModel) ((TaggedValue)item).value;
                // A row tap passes target, target_val and title to FishCommLinkUtil's bannerClick
                // from the top activity; the selection row has no row click action.
                FishCommLinkUtil.getInstance(AppUtils.getTopActivity()).bannerClick(new CommLinkModel(pondRelatedThreadModel.target, pondRelatedThreadModel.target_val, pondRelatedThreadModel.title));

        }

    }

    @Override
    public final int viewType() {
        switch (viewType) {
            case 0 : return 16;

            default : return 1011;
        }
    }
}
