/*
 * Binds home-list goods rows of a single row type. convert casts each item to Goods and fills a
 * promotional badge, the main image, the title, price texts and a struck-through original price.
 * The row layout comes from the constructor's layoutResId.
 */
package app.goods;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import utils.NetUtil;

import java.util.List;

/**
 * 商品列表
 */

public final class GoodsItemAdapter extends BaseQuickAdapter {
    public GoodsItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, Object item) {
        Goods good = (Goods) item;
        SimpleDraweeView adapterItemImg = helper.getView(R.id.mall_item_img);
        SimpleDraweeView promotionalImg = helper.getView(R.id.iv_promotional);
        // An empty active_img hides the badge with GONE, so a reused row does not keep showing it.
        if (TextUtils.isEmpty(good.active_img)) {
            promotionalImg.setVisibility(View.GONE);
        } else {
            promotionalImg.setImageURI(good.active_img);
            promotionalImg.setVisibility(View.VISIBLE);
        }
        // 根据网络选择图片
        adapterItemImg.setImageURI(NetUtil.isWifi() ? good.img : good.cellular_img);
        helper.setText(R.id.mall_item_title, good.name)
                .setText(R.id.tv_rmb, good.shop_price_text)
                .setText(R.id.mall_item_price, good.shop_price_num);
        TextView textViewById = helper.getView(R.id.mall_item_origin_price);
        // The market price label and number are joined with one space into a single string.
        textViewById.setText(good.market_price_text + " " + good.market_price_num);
        textViewById.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags, so the current flags are kept alongside strike-through.
        textViewById.getPaint().setFlags(textViewById.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Every position reports 1013, so all rows share one type and one layout.
        return 1013;
    }
}
