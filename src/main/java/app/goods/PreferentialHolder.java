/*
 * Binds one welfare row of the goods detail list from its ProductDetailModel in two passes sharing
 * one inflater: preferential lines fill ll_preferential and freebie lines fill ll_freebie. Each
 * block is cleared first and hidden when it ends up empty. The adapter matches this provider to
 * items by viewType(), and the provider passes itself to its click listeners so they can reach its
 * context and listener.
 */
package app.goods;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quatenix.dormelix.Classes.mall.detail.ProductDetailModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.FreebieInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailItemModel;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsPreferentialInfo;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.PartTextItem;
import com.quatenix.dormelix.R;

import app.clicks.ClickDispatcher;
import app.goods.detail.FreebieListener;

/**
 * The goods detail page's welfare row (1025, data a ProductDetailModel): one line per preferential (its tag
 * and coloured description; a line with a scheme url opens it, and the block opens the preferential popup
 * through ClickDispatcher kind 25), then one line per freebie (a "freebie" style one, with a model to pick,
 * asks for its price first; the others open directly, both through FreebieClickListener and listener).
 */
public final class PreferentialHolder extends BaseItemProvider {
    /**
     * Receives freebie taps through FreebieClickListener; this class never assigns it, so its
     * owner does.
     */
    public FreebieListener listener;

    /**
     * Exposes the provider's protected mContext to the listeners that are handed this provider.
     */
    public Context getContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        // The item must be a GoodsDetailItemModel holding a ProductDetailModel; any other data
        // fails these casts.
        ProductDetailModel model = (ProductDetailModel) ((GoodsDetailItemModel) data).data;
        LayoutInflater inflater = LayoutInflater.from(helper.itemView.getContext());
        LinearLayout preferentialLines = helper.getView(R.id.ll_preferential);
        // Row views are reused, so the old lines are dropped before new ones are added; without
        // this, lines from an earlier item would pile up.
        preferentialLines.removeAllViews();
        GoodsPreferentialInfo preferentials = model.preferentials;
        if (preferentials != null && preferentials.getSub_data() != null) {
            for (GoodsPreferentialInfo.SubData sub : preferentials.getSub_data()) {
                View line = inflater.inflate(R.layout.mall_goods_detail_preferential_item_activity, preferentialLines, false);
                ((TextView) line.findViewById(R.id.stv_tag)).setText(sub.getTag());
                SpannableStringBuilder content = new SpannableStringBuilder();
                if (sub.getSub_desc() != null) {
                    for (PartTextItem part : sub.getSub_desc()) {
                        // Each part is coloured from where it starts to the new end: parts "Spend
                        // 100" and "save 10" get spans 0 to 9 and 9 to 16.
                        int start = content.length();
                        content.append(part.getText());
                        // parseColor throws IllegalArgumentException for a colour string it cannot
                        // read, which stops the whole bind.
                        content.setSpan(new ForegroundColorSpan(Color.parseColor(part.getText_color())), start, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                ((TextView) line.findViewById(R.id.tv_content)).setText(content);
                // Only lines with a scheme url get their own listener; a tap on any other line
                // reaches the block's listener set below.
                if (!TextUtils.isEmpty(sub.getScheme_url())) {
                    line.setOnClickListener(new PreferentialClickListener(sub, 0));
                }
                preferentialLines.addView(line);
            }
            preferentialLines.setOnClickListener(new ClickDispatcher(25, this, preferentials));
        }
        // A true argument shows the block, so it stays visible only when at least one line was
        // added.
        helper.setGone(R.id.ll_preferential, preferentialLines.getChildCount() > 0);

        LinearLayout freebieLines = helper.getView(R.id.ll_freebie);
        freebieLines.removeAllViews();
        FreebieInfo freebies = model.freebies;
        if (freebies != null && freebies.getSub_data() != null) {
            for (FreebieInfo.SubData sub : freebies.getSub_data()) {
                // The style picks the layout, whether the model name is filled in, and whether the
                // listener gets kind 2 or 0.
                boolean free = "freebie".equals(sub.getStyle());
                View line = inflater.inflate(free ? R.layout.mall_goods_detail_freebie_item_free : R.layout.mall_goods_detail_freebie_item_fullgift, freebieLines, false);
                ((TextView) line.findViewById(R.id.stv_tag)).setText(sub.getTag());
                ((TextView) line.findViewById(R.id.tv_goods_name)).setText(sub.getTitle());
                ((TextView) line.findViewById(R.id.tv_price)).setText(sub.getPrice_text());
                if (free) {
                    ((TextView) line.findViewById(R.id.tv_model_name)).setText(sub.getModel());
                }
                line.setOnClickListener(new FreebieClickListener(this, sub, free ? 2 : 0));
                freebieLines.addView(line);
            }
        }
        helper.setGone(R.id.ll_freebie, freebieLines.getChildCount() > 0);
    }

    @Override
    public int viewType() {
        return 1025;
    }

    @Override
    public int layout() {
        return R.layout.mall_goods_detail_item_welfare;
    }
}
