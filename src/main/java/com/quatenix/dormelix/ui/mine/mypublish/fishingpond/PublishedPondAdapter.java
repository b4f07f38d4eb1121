/*
 * A single BaseQuickAdapter whose convert draws a different kind of item according to the itemType
 * fixed at construction. Type 0 is a pond, 1 a shop, 2 a photo path string, 3 a POI, 4 an express
 * option, and any other value a target avatar. Every item in the data list must be the class that
 * itemType expects, or the cast in convert throws. Pond and shop rows share one layout's view ids
 * and attach a PondItemMenuListener carrying the row's data index. Cases 3 and 4 compare each item
 * against the shared selectedItem to mark the chosen one.
 */
package com.quatenix.dormelix.ui.mine.mypublish.fishingpond;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.express.ExpressModel;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.map.poi.SelectPoiModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.dormelix.ui.svip.applyparts.PhotoClickListener;
import com.quatenix.modulebase.view.SimpleDraweeViewEx;

import app.pond.model.PondModel;
import app.shop.model.ShopModel;
import app.swipe.ClickHandler;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;
import util.ColorResUtil;

import java.util.List;

public final class PublishedPondAdapter extends BaseQuickAdapter {
    public static final int TYPE_POND = 0;
    public static final int TYPE_POND_EXTRA = 0;
    /**
     * Read by cases 3 and 4 as the chosen SelectPoiModel or ExpressModel. Null means nothing is
     * selected, and any other value must be the class that matches itemType.
     */
    public Object selectedItem;
    /**
     * Set once in the constructor; it decides which branch of convert every row takes.
     */
    public final int itemType;

    public PublishedPondAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        this.itemType = type;
    }

    /**
     * Every child of container must be a TextView and every list entry a CharSequence. Child i
     * shows entry i and any remaining children are hidden. With 3 children and 2 entries the third
     * child is GONE, and a null list hides all three.
     */
    public static void fillTextViews(LinearLayout container, List data) {
        int childCount = container.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            TextView text = (TextView)container.getChildAt(i);
            if (data != null && i < data.size()) {
                text.setVisibility(View.VISIBLE);
                text.setText((CharSequence)data.get(i));
            } else {
                text.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        int pos;
        List cats;
        String status;

        switch(this.itemType) {
            case 0:
                PondModel pond = (PondModel)item;
                // Subtracting the header count turns the holder position into an index into the
                // data list; with one header, adapter position 3 gives index 2.
                pos = holder.getAdapterPosition() - getHeaderLayoutCount();

                ((SimpleDraweeView)holder.getView(R.id.sdr_pond_thumb)).setImageURI(pond.thumb);
                holder.setText(R.id.tv_pond_name, pond.name);
                LinearLayout catLayout = (LinearLayout)holder.getView(R.id.ll_pond_type);
                fillTextViews(catLayout, pond.pond_type);
                LinearLayout verifyLayout = (LinearLayout)holder.getView(R.id.ll_verify);
                fillTextViews(verifyLayout, pond.verify);
                holder.setText(R.id.tv_pond_addr, pond.address);
                holder.setText(R.id.tv_pond_distance, pond.distance);
                // An empty or null distance hides the distance view instead of showing blank text.
                holder.getView(R.id.tv_pond_distance).setVisibility(!TextUtils.isEmpty(pond.distance) ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_pond_fishs, pond.fishs);

                ImageView iv_status = (ImageView)holder.getView(R.id.iv_status);
                TextView tv_status = (TextView)holder.getView(R.id.tv_status);
                status = pond.status;
                // status must not be null, because a switch on a null String throws
                // NullPointerException. Any value other than "1" to "4" leaves the image as it was
                // set before.
                switch(status) {
                    case "1":case "3":
                        iv_status.setImageResource(R.drawable.mine_public_verifying);
                        break;
                    case "2":
                        iv_status.setImageResource(R.drawable.mine_publish_verify_pass);
                        break;
                    case "4":
                        iv_status.setImageResource(R.drawable.mine_publish_verify_refused);
                        break;
                }
                tv_status.setText(pond.status_text);

                // The prompt text and its divider line are both visible only when status_prompt is
                // non-empty.
                holder.setGone(R.id.tv_status_prompt,!TextUtils.isEmpty(pond.status_prompt));
                holder.setGone(R.id.line_horizontal,!TextUtils.isEmpty(pond.status_prompt));

                holder.setText(R.id.tv_status_prompt,pond.status_prompt);
                if(TextUtils.isEmpty(pond.total_comment))
                    holder.setText(R.id.tv_pond_total_comment,"暂无评论");
                else
                    holder.setText(R.id.tv_pond_total_comment,pond.total_comment);

                String is_delete = pond.is_delete;
                String is_share = pond.is_share;
                String is_update = pond.is_update;
                // The more-operations button's visibility depends on whether any of is_delete,
                // is_share or is_update equals "2"; TextUtils.equals accepts null without
                // throwing.
                holder.setGone(R.id.iv_operate_more,TextUtils.equals(is_delete,"2")||TextUtils.equals(is_share,"2")||TextUtils.equals(is_update,"2"));
                // The last argument 0 marks a pond row here, while the shop branch passes 1.
                holder.getView(R.id.iv_operate_more).setOnClickListener(new PondItemMenuListener(this, pond, pos,0));
                break;
            case 1:
                ShopModel shop = (ShopModel)item;
                pos = holder.getAdapterPosition() - getHeaderLayoutCount();

                ((SimpleDraweeView)holder.getView(R.id.sdr_pond_thumb)).setImageURI(shop.thumb);
                holder.setText(R.id.tv_pond_name, shop.name);

                verifyLayout= (LinearLayout)holder.getView(R.id.ll_verify);
                cats = shop.verify;
                fillTextViews(verifyLayout, cats);

                // Only the shop branch hides the whole verify row when the list is null or empty;
                // the pond branch relies on fillTextViews hiding each child.
                holder.getView(R.id.ll_verify).setVisibility(shop.verify != null && shop.verify.size() > 0 ? View.VISIBLE : View.GONE);


                holder.setText(R.id.tv_pond_addr, shop.address);
                holder.setText(R.id.tv_pond_distance, shop.distance);
                holder.getView(R.id.tv_pond_distance).setVisibility(!TextUtils.isEmpty(shop.distance) ? View.VISIBLE : View.GONE);
                if(!TextUtils.isEmpty(shop.desc)) {
                    // the styled description is built once and cached on the model
                    if (shop.descSpannable == null) {
                        SimplifySpanBuild builder = new SimplifySpanBuild(null);
                        SpecialTextUnit style = new SpecialTextUnit(shop.desc);
                        style.setTextColor(Color.parseColor("#666666"));
                        style.A();
                        builder.append(style);
                        shop.descSpannable = builder.build();
                    }
                    holder.setText(R.id.tv_pond_desc, shop.descSpannable);
                }else{
                    holder.setText(R.id.tv_pond_desc, "暂无简介");
                }

                final ImageView iv_status2 = (ImageView)holder.getView(R.id.iv_status);
                final TextView tv_status2 = (TextView)holder.getView(R.id.tv_status);
                status = shop.status;
                switch(status) {
                    case "1":case "3":
                        iv_status2.setImageResource(R.drawable.mine_public_verifying);
                        break;
                    case "2":
                        iv_status2.setImageResource(R.drawable.mine_publish_verify_pass);
                        break;
                    case "4":
                        iv_status2.setImageResource(R.drawable.mine_publish_verify_refused);
                        break;
                }
                tv_status2.setText(shop.status_text);

                if(TextUtils.isEmpty(shop.total_comment))
                    holder.setText(R.id.tv_pond_total_comment,"暂无评论");
                    else
                    holder.setText(R.id.tv_pond_total_comment,shop.total_comment);

                holder.setGone(R.id.tv_status_prompt,!TextUtils.isEmpty(shop.status_prompt));
                holder.setGone(R.id.line_horizontal,!TextUtils.isEmpty(shop.status_prompt));

                holder.setText(R.id.tv_status_prompt,shop.status_prompt);

                final String is_delete2 = shop.is_delete;
                final String is_share2= shop.is_share;
                final String is_update2 = shop.is_update;
                holder.setGone(R.id.iv_operate_more,TextUtils.equals(is_delete2,"2")||TextUtils.equals(is_share2,"2")||TextUtils.equals(is_update2,"2"));

                holder.getView(R.id.iv_operate_more).setOnClickListener(new PondItemMenuListener(this, shop, pos,1));

                break;
            case 2:
                String item2 = (String)item;
                SimpleDraweeViewEx simpleDraweeViewEx = (SimpleDraweeViewEx)holder.getView(R.id.sdv_item_photo);
                // plain local paths are shown through a file:// uri
                String imageUri = item2;
                if (item2 != null && !item2.isEmpty() && !item2.startsWith("http://") && !item2.startsWith("https://") && !item2.startsWith("file://") && !item2.startsWith("content://")) {
                    imageUri = "file://" + item2;
                }
                simpleDraweeViewEx.setImageURI(imageUri);
                holder.getView(R.id.iv_delete_photo).setOnClickListener(new PhotoClickListener(this,item2,0));
                holder.itemView.setOnClickListener(new PhotoClickListener(this,item2,1));
                break;
            case 3:
                SelectPoiModel poiModel = (SelectPoiModel)item;
                boolean isSelected = false;
                // A POI without coordinates hides its address line and uses a different color for
                // its name.
                if (poiModel.latLng == null ) {
                    holder.getView(R.id.poiAddr).setVisibility(View.GONE);
                    holder.setTextColor(R.id.poiName, ColorResUtil.getColor(this.mContext, R.color.sys_default_color));
                } else {
                    holder.getView(R.id.poiAddr).setVisibility(View.VISIBLE);
                    holder.setTextColor(R.id.poiName, ColorResUtil.getColor(this.mContext, R.color.C33));
                }

                SelectPoiModel selectedPoi = (SelectPoiModel)this.selectedItem;
                // Selection is matched by name, so POIs with equal names all show the check mark;
                // poiModel.name must not be null.
                isSelected = selectedPoi != null && poiModel.name.equals(selectedPoi.name);
                holder.getView(R.id.ic_choice).setVisibility(isSelected ? View.VISIBLE : View.GONE);
                holder.setText(R.id.poiName, poiModel.name);
                holder.setText(R.id.poiAddr, poiModel.address);
                break;
            case 4:
                ExpressModel express = (ExpressModel)item;

                holder.setText(R.id.tv_express_name, express.name);
                holder.setText(R.id.tv_express_price, express.price_text);

                ImageView v = (ImageView)holder.getView(R.id.iv_checked_state);
                ExpressModel selectedExpress = (ExpressModel)this.selectedItem;
                // The checked radio image appears only when selectedItem has the same express_id
                // as this row.
                if (selectedExpress != null && selectedExpress.express_id == express.express_id) {
                    v.setImageResource(R.drawable.radio_pay_checked);
                } else {
                    v.setImageResource(R.drawable.radio_pay_unchekced);
                }
                break;
            default:
                TargetModel target=(TargetModel)item;
                ((SimpleDraweeView)holder.getView(R.id.visitor_avt)).setImageURI(target.img);
                // Unlike the pond and shop rows, this position is not reduced by the header count.
                final int position = holder.getAdapterPosition();
                holder.itemView.setOnClickListener(new ClickHandler(this, position,target));
                break;
        }

    }
}
