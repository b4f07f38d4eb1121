/*
 * Binds one of five row kinds in a single BaseQuickAdapter, fixed at construction by viewType:
 * mall goods cards (1), pond range options (0), config options showing their name (2), target
 * chips (3), and config options showing their value (any other number). convert casts every item
 * to the model for its kind, so the list must hold only that type. For the option kinds,
 * selectedPosition marks the highlighted row by comparing it with the holder's position. For kind
 * 1 it instead picks one of two item layouts in createBaseViewHolder. Nothing here refreshes rows
 * when selectedPosition changes, so the caller must do that.
 */
package app.adapter2;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenix.dormelix.Const.ProjectConst;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.ui.fishingpond.list.filter.range.PondRangeModel;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;

import java.util.List;

import com.allen.library.helper.ShapeBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class MultiTypeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; chooses both the convert branch and, for kind 1, the
     * layout switch.
     */
    public final int viewType;
    /**
     * Row index drawn as selected for kinds 0, 2, 3 and the default. For kind 1 it is a layout
     * flag: 1 gives mall_listview_item_subitem, and any other value gives the _linear variant.
     */
    public int selectedPosition;

    public MultiTypeAdapter(int viewType) {
        // Kind 2 gets the range-item layout and every other kind the mall subitem layout, with no
        // initial data.
        super(viewType == 2 ? R.layout.fishingpond_filter_range_recycle_item_normal : R.layout.mall_listview_item_subitem, null);
        this.viewType = viewType;
        // Kind 2 starts with its first row highlighted. Every other kind starts at 1, which for
        // kind 1 means the standard subitem layout and for kinds 0, 3 and the default highlights
        // the second row.
        selectedPosition = viewType == 2 ? 0 : 1;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 1: {
                Goods goods = (Goods) item;
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.mall_item_img);
                // The full image is used when the always-high-definition flag or the wifi flag is
                // set, or when no cellular image exists; only otherwise is cellular_img shown.
                simpleDraweeView.setImageURI((ProjectConst.alwaysHighDefinition || ProjectConst.isWifi || TextUtils.isEmpty(goods.cellular_img)) ? goods.img : goods.cellular_img);
                SimpleDraweeView backgroundImg = helper.getView(R.id.iv_item_background);
                // Either branch may find the background view absent from the inflated layout, so
                // both check for null before use.
                if (!TextUtils.isEmpty(goods.active_bg_img) && backgroundImg != null) {
                    // Loads the background with a 300 ms cross-fade.
                    RequestBuilder requestBuilder = Glide.with(backgroundImg).load(goods.active_bg_img);
                    DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.crossFade(300);
                    requestBuilder.transition(transitionOptions).into(backgroundImg);
                } else if (backgroundImg != null) {
                    // Clearing the view stops a recycled row from still showing the previous
                    // item's background.
                    Glide.with(backgroundImg).clear(backgroundImg);
                }
                SimpleDraweeView tagMarkImg = helper.getView(R.id.tag_mark_img);
                if (!TextUtils.isEmpty(goods.tag_mark_img)) {
                    tagMarkImg.setImageURI(goods.tag_mark_img);
                    tagMarkImg.setVisibility(View.VISIBLE);
                } else {
                    tagMarkImg.setVisibility(View.GONE);
                }

                SimpleDraweeView promotional = helper.getView(R.id.iv_promotional);
                if (TextUtils.isEmpty(goods.active_img)) {
                    promotional.setVisibility(View.GONE);
                } else {
                    promotional.setImageURI(goods.active_img);
                    promotional.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_rmb, goods.shop_price_text);
                helper.setText(R.id.mall_item_price, goods.shop_price_num);
                TextView tv = helper.getView(R.id.mall_item_origin_price);
                tv.setText(goods.market_price_text + " " + goods.market_price_num);
                // The strike-through is set only when a market price exists and is cleared
                // otherwise, so a recycled view does not keep it for a later item with no price.
                if (!TextUtils.isEmpty(goods.market_price_num)) {
                    tv.getPaint().setAntiAlias(true);
                    tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    tv.getPaint().setFlags(tv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                helper.setText(R.id.mall_item_people, goods.pay_num_text);
                helper.setText(R.id.mall_item_title, goods.name);

                TextView promote = helper.getView(R.id.mall_item_more_text);
                if (!TextUtils.isEmpty(goods.promote_desc)) {
                    promote.setText(goods.promote_desc);
                    promote.setVisibility(View.VISIBLE);
                } else {
                    promote.setVisibility(View.GONE);
                }

                LinearLayout ll_tag_mark = helper.getView(R.id.ll_tag_mark);
                // The tag row reuses the TextView children already in ll_tag_mark. The first tags
                // fill those children in order, and the remaining children are hidden. With 3
                // children and 2 tags, the third child is gone; with 5 tags, only the first 3 are
                // shown.
                if (goods.tag_mark_list == null || goods.tag_mark_list.size() == 0) {
                    ll_tag_mark.setVisibility(View.GONE);
                } else {
                    ll_tag_mark.setVisibility(View.VISIBLE);
                    int i = ll_tag_mark.getChildCount();

                    for (int j = 0; j < i; j++) {
                        // Every child of ll_tag_mark is cast to TextView, so the layout must hold
                        // only TextViews there.
                        TextView tagMarkText = (TextView) ll_tag_mark.getChildAt(j);
                        if (j < goods.tag_mark_list.size()) {
                            tagMarkText.setVisibility(View.VISIBLE);
                            tagMarkText.setText(goods.tag_mark_list.get(j));
                        } else {
                            tagMarkText.setVisibility(View.GONE);
                        }
                    }

                }
                // These two are set on every bind with no visibility change, so empty values
                // simply leave them blank.
                helper.setText(R.id.tv_tag_mark_text, goods.tag_mark_text);
                SimpleDraweeView ivTagMarkText = helper.getView(R.id.iv_tag_mark_text_img);
                ivTagMarkText.setImageURI(goods.tag_mark_text_img);
                break;
            }
            case 0:
                PondRangeModel pondRangeModel = (PondRangeModel) item;
                helper.setText(R.id.tv_item_text, pondRangeModel.text);
                // A match gives blue text and a blue line; every other row gets dark text and a
                // light grey line. This is reset on each bind so recycled rows lose a stale
                // highlight.
                if (helper.getAdapterPosition() == selectedPosition) {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
                } else {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"));
                }
                break;
            case 2:
                SingleConfigModel rangeModel = (SingleConfigModel) item;
                helper.setText(R.id.tv_item_text, rangeModel.name);
                if (helper.getAdapterPosition() == selectedPosition) {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
                } else {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"));
                }
                // The divider is hidden on the last row only. With 4 items, position 3 has no line
                // and positions 0 to 2 do.
                helper.getView(R.id.v_item_line).setVisibility(mData.size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
                break;
            case 3:
                TargetModel targetModel = (TargetModel) item;

                StringBuilder sb = new StringBuilder();
                sb.append(targetModel.name);
                // The description is appended in parentheses unless it is empty or "0". Name "A"
                // with desc "5" gives "A(5)", and with desc "0" it gives "A".
                if (!TextUtils.isEmpty(targetModel.desc) && !"0".equals(targetModel.desc)) {
                    sb.append("(");
                    sb.append(targetModel.desc);
                    sb.append(")");
                }

                ShapeTextView shapeTextView = helper.getView(R.id.rtv_classify);
                shapeTextView.setText(sb.toString());
                int selectColor;
                int normalColor;
                // selectColor becomes the stroke colour and normalColor the text colour. A
                // selected chip is orange in both; others get a grey stroke and dark text.
                if (selectedPosition == helper.getBindingAdapterPosition()) {
                    selectColor = normalColor = Color.parseColor("#FF6D00");
                } else {
                    selectColor = Color.parseColor("#B5B5B5");
                    normalColor = Color.parseColor("#333333");
                }
                ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
                shapeBuilder.setShapeStrokeColor(selectColor);
                // The stroke change only shows once the builder is applied back to the view.
                shapeBuilder.into(shapeTextView);
                shapeTextView.setTextColor(normalColor);
                break;
            default:
                SingleConfigModel configModel = (SingleConfigModel) item;
                // This shows the config value, while kind 2 shows the name for the same model
                // type.
                helper.setText(R.id.tv_item_text, configModel.value);
                if (helper.getAdapterPosition() == selectedPosition) {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#3997FF"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#3997FF"));
                } else {
                    helper.setTextColor(R.id.tv_item_text, Color.parseColor("#333333"));
                    helper.setBackgroundColor(R.id.v_item_line, Color.parseColor("#F3F3F3"));
                }
                break;
        }
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        switch (viewType) {
            case 1:
                // Kind 1 ignores the passed layoutResId. Holders already created keep their
                // layout, and only holders created after a change to selectedPosition use the
                // other layout.
                return super.createBaseViewHolder(parent, selectedPosition == 1 ? R.layout.mall_listview_item_subitem : R.layout.mall_listview_item_subitem_linear);
        }
        return super.createBaseViewHolder(parent, layoutResId);
    }

    /**
     * Takes an explicit layout and initial list. selectedPosition keeps Java's default of 0 here.
     */
    public MultiTypeAdapter(int layoutResId, int viewType, List data) {
        super(layoutResId, data);
        this.viewType = viewType;
    }
}
