/*
 * Binds the gift grid. Each GiftItem row gets a fixed image height, its thumbnail, title and coin
 * price. The header row reads a "silde" object from the model's tag, which may be a JsonObject.
 * From it the header shows a banner scaled to 28/71 of its width, and a tap on the banner follows
 * its target link. Row taps are reported as child clicks on layout_gift_item. The giftImage,
 * giftName and giftPrice fields only hold the views of the row bound most recently.
 */
package com.quatenix.dormelix.Classes.Mine.coin.gift;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.welrinix.ui.activity.ParentActivity;
import com.pelviren.HoneyAnt.MVC.HAModel;

/**
 * <br/>类描述: 商品列表
 */
public class GiftListAdapter extends CommonBGARvAdapter {


    private SimpleDraweeView giftImage;
    private TextView giftName;
    private TextView giftPrice;
    /**
     * Computed once in the constructor and applied to every row image.
     */
    private int itemImageHeight;

    public GiftListAdapter(Context context) {
        super(context, R.layout.coin_gift_list_item);
        setHeaderLayout(R.layout.coin_gift_list_item_header);
        // 列表项图片高度: (width-margin) /2 *2/3
        itemImageHeight = (Const.connectTimeout - context.getResources().getDimensionPixelOffset(R.dimen.margin_30)) / 2 * 2 / 3;
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {
        holder.setItemChildClickListener(R.id.layout_gift_item);

    }

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, HAModel module) {
        if (module == null) {
            return;
        }
        if (module instanceof GiftItem) {
            giftImage = (SimpleDraweeView) holder.getView(R.id.gift_img);
            giftName = (TextView) holder.getView(R.id.gift_name);
            giftPrice = (TextView) holder.getView(R.id.gift_price);
            // The height is set on every bind because the same row view is reused for different
            // items.
            ViewGroup.LayoutParams params = giftImage.getLayoutParams();
            params.height = itemImageHeight;
            giftImage.setLayoutParams(params);

            final GiftItem giftItem = (GiftItem) module;
            // When the thumbnail is empty no URI is set, so the view keeps whatever image it
            // already shows.
            if (!TextUtils.isEmpty(giftItem.thumb)) {
                giftImage.setImageURI(Uri.parse((giftItem.thumb)));
            }

            giftName.setText(giftItem.title);
            giftPrice.setText(String.valueOf(giftItem.coin));
        }
    }

    @Override
    protected void fillHeaderData(BGAViewHolderHelper holder, int position, HAModel module) {
        bindHeader(holder, position, module);
    }

    protected void bindHeader(BGAViewHolderHelper holder, int position, final HAModel module) {
        JsonObject jsonObject = null;
        // The header's data only comes from the tag; any other tag type leads to the else branch
        // below, which hides the banner.
        if (module.tag instanceof JsonObject) {
            jsonObject = (JsonObject) module.tag;
        }
        if (jsonObject != null && jsonObject.has("silde")) {
            JsonObject silde = jsonObject.get("silde").getAsJsonObject();
            final GiftItem.GiftHeader header = ProjectConst.getGson().fromJson(silde, GiftItem.GiftHeader.class);
            SimpleDraweeView headImg = (SimpleDraweeView) holder.getView(R.id.gift_header_img);
            // The banner is only made visible and clickable when the header has an image URL.
            if (!TextUtils.isEmpty(header.img)) {
                headImg.setVisibility(View.VISIBLE);
                headImg.setImageURI(Uri.parse(header.img));
                ViewGroup.LayoutParams params = headImg.getLayoutParams();
                // header的 width-margin
                params.width = Const.connectTimeout - DensityUtil.dip2px(mContext, 20.0F);
                // Keeps a 71:28 banner ratio, e.g. a width of 710 px gives 280 px, truncated by
                // integer division.
                params.height = params.width * 28 / 71;
                headImg.setLayoutParams(params);
                headImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending "" turns a null target_val into the text "null" rather than
                        // passing null.
                        CommLinkModel linkModel = new CommLinkModel(header.target, header.target_val + "", " ");
                        FishCommLinkUtil.getInstance(((ParentActivity) mContext)).bannerClick(linkModel);

                    }
                });
            }
        } else {
            holder.getView(R.id.gift_header_img).setVisibility(View.GONE);
        }

    }
}
