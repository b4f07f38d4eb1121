/*
 * Shows a ranking block with a title and up to three goods in a fixed layout, with one large slot
 * on the left and two stacked on the right. The constructor inflates the layout into this view and
 * binds the fields. bindRank stores the Rank, sizes the container and images from the width held
 * in Const.connectTimeout and fills the slots. onClick then opens the rank's link from the title
 * or a goods detail screen from a slot, so setBaseFragment and bindRank must both have run before
 * any tap.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Classes.mall.home.model.Rank;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 标签页切换Rank<br/>
 */
public class MallHeaderRankView extends LinearLayout {

    /**
     * Bound by ButterKnife in the constructor, after the layout has been inflated into this view.
     */
    @BindView(R.id.mall_rank_linearlayout)
    LinearLayout mall_rank_linearlayout;
    @BindView(R.id.mall_top_rank_title)
    TextView mallTopRankTitle;
    @BindView(R.id.mall_top_rank_left_layout)
    RelativeLayout mallTopRankLeftLayout;
    @BindView(R.id.mall_item_title_1)
    TextView mallItemTitle1;
    @BindView(R.id.mall_item_price_1)
    TextView mallItemPrice1;
    @BindView(R.id.mall_item_originPrice_name_1)
    TextView mallItemOriginPriceName1;
    @BindView(R.id.mall_item_rank_img_1)
    SimpleDraweeView mallItemRankImg1;
    @BindView(R.id.mall_top_rank_right_top_layout)
    RelativeLayout mallTopRankRightTopLayout;
    @BindView(R.id.mall_item_title_2)
    TextView mallItemTitle2;
    @BindView(R.id.mall_item_price_2)
    TextView mallItemPrice2;
    @BindView(R.id.mall_item_originPrice_name_2)
    TextView mallItemOriginPriceName2;
    @BindView(R.id.mall_item_rank_img_2)
    SimpleDraweeView mallItemRankImg2;
    @BindView(R.id.mall_top_rank_right_bottom_layout)
    RelativeLayout mallTopRankRightBottomLayout;
    @BindView(R.id.mall_item_title_3)
    TextView mallItemTitle3;
    @BindView(R.id.mall_item_price_3)
    TextView mallItemPrice3;
    @BindView(R.id.mall_item_originPrice_name_3)
    TextView mallItemOriginPriceName3;
    @BindView(R.id.mall_item_rank_img_3)
    SimpleDraweeView mallItemRankImg3;

    /**
     * onClick needs it to open links and start the detail activity, so it must be set before any
     * tap.
     */
    private ProjectBaseFragment baseFragment;

    public ProjectBaseFragment getBaseFragment() {
        return baseFragment;
    }

    public void setBaseFragment(ProjectBaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    public MallHeaderRankView(Context context) {
        this(context, null);
    }

    public MallHeaderRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MallHeaderRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before ButterKnife.bind, or the bound views would not yet exist.
        LayoutInflater.from(getContext()).inflate(R.layout.mall_custom_header_rank, this);
        ButterKnife.bind(this);
    }

    /**
     * Kept so the title click can build its link from rankInfo.
     */
    Rank rank;

    public void bindRank(Rank rank) {
        this.rank = rank;
        // Without rankInfo the whole block is hidden and nothing else is bound.
        if (rank.rankInfo == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            int tempWidth = DensityUtil.dip2px(getContext(), 10);
            // Sets 10dp on the left, right and bottom; the top padding is kept.
            setPadding(tempWidth, getPaddingTop(), tempWidth, tempWidth);

            mallTopRankTitle.setText(rank.rankInfo.title);

            List<Goods> goodsList = rank.goodsList;


            ViewGroup.LayoutParams lp = mall_rank_linearlayout.getLayoutParams();
            // The container spans the width minus 20dp at a 71:42 ratio; at 1080 px and density 3
            // that is 1020 by 42 * 1020 / 71 = 603.
            lp.width = Const.connectTimeout - DensityUtil.dip2px(getContext(), 20);
            lp.height = 42 * lp.width / 71;
            mall_rank_linearlayout.setLayoutParams(lp);

            // The left slot width is half of the width minus 25dp: (1080 - 75) / 2 = 502.
            int adjustWidth = Const.connectTimeout - DensityUtil.dip2px(getContext(), 25);
            int width1 = adjustWidth / 2;

            // Each right image gets half of a 35:42 height minus 5dp: 42 * 502 / 35 = 602, then
            // (602 - 15) / 2 = 293.
            int height1 = 42 * width1 / 35;
            height1 = (height1 - DensityUtil.dip2px(getContext(), 5)) / 2;

            // Only the first three goods are used; slots beyond the list's size keep whatever they
            // showed before, tag included.
            if (goodsList != null) {
                Goods goodsInfoModel = null;

                if (goodsList.size() > 0) {
                    goodsInfoModel = goodsList.get(0);
                    // The slot's tag carries the Goods that onClick reads to open the detail
                    // screen.
                    mallTopRankLeftLayout.setTag(goodsInfoModel);
                    mallItemTitle1.setText(goodsInfoModel.name);
                    mallItemPrice1.setText(goodsInfoModel.shop_price_text + goodsInfoModel.shop_price_num);
                    // The market price is struck through while keeping the paint's other flags.
                    mallItemOriginPriceName1.setText(goodsInfoModel.market_price_text+goodsInfoModel.market_price_num);
                    mallItemOriginPriceName1.getPaint().setAntiAlias(true);
                    mallItemOriginPriceName1.getPaint().setFlags(mallItemOriginPriceName1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mallItemRankImg1.setImageURI(getGoodsImageUrl(goodsInfoModel));

                    ViewGroup.LayoutParams layoutParams = mallItemRankImg1.getLayoutParams();
                    layoutParams.width = width1;
                    // The left image is 7:5, e.g. 502 wide gives 5 * 502 / 7 = 358 high.
                    layoutParams.height = 5 * layoutParams.width / 7;
                    mallItemRankImg1.setLayoutParams(layoutParams);
                }

                if (goodsList.size() > 1) {
                    goodsInfoModel = goodsList.get(1);
                    mallTopRankRightTopLayout.setTag(goodsInfoModel);
                    mallItemTitle2.setText(goodsInfoModel.name);
                    mallItemPrice2.setText(goodsInfoModel.shop_price_text + goodsInfoModel.shop_price_num);
                    mallItemOriginPriceName2.setText(goodsInfoModel.market_price_text+goodsInfoModel.market_price_num);
                    mallItemOriginPriceName2.getPaint().setAntiAlias(true);
                    mallItemOriginPriceName2.getPaint().setFlags(mallItemOriginPriceName2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mallItemRankImg2.setImageURI(getGoodsImageUrl(goodsInfoModel));

                    ViewGroup.LayoutParams layoutParams = mallItemRankImg2.getLayoutParams();
                    layoutParams.height = height1;
                    // The right images take their width from the height at 3:4, e.g. 293 high
                    // gives 219 wide.
                    layoutParams.width = 3 * layoutParams.height / 4;
                    mallItemRankImg2.setLayoutParams(layoutParams);
                }

                if (goodsList.size() > 2) {
                    goodsInfoModel = goodsList.get(2);
                    mallTopRankRightBottomLayout.setTag(goodsInfoModel);
                    mallItemTitle3.setText(goodsInfoModel.name);
                    mallItemPrice3.setText(goodsInfoModel.shop_price_text + goodsInfoModel.shop_price_num);
                    mallItemOriginPriceName3.setText(goodsInfoModel.market_price_text+goodsInfoModel.market_price_num);
                    mallItemOriginPriceName3.getPaint().setAntiAlias(true);
                    mallItemOriginPriceName3.getPaint().setFlags(mallItemOriginPriceName3.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    mallItemRankImg3.setImageURI(getGoodsImageUrl(goodsInfoModel));

                    ViewGroup.LayoutParams layoutParams = mallItemRankImg3.getLayoutParams();
                    layoutParams.height = height1;
                    // Same 3:4 sizing as the upper right slot.
                    layoutParams.width = 3 * layoutParams.height / 4;
                    mallItemRankImg3.setLayoutParams(layoutParams);
                }

            }
        }
    }

    /**
     * Returns img when high definition is forced or networkAvailable is set, otherwise
     * cellular_img unless it is null.
     */
    private String getGoodsImageUrl(Goods goods) {
        if (ProjectConst.alwaysHighDefinition) {
            return goods.img;
        }

        if (ProjectConst.networkAvailable) {
            return goods.img;
        } else if (goods.cellular_img == null) {
            return goods.img;
        }
        return goods.cellular_img;
    }

    @OnClick({R.id.mall_top_rank_title, R.id.mall_top_rank_left_layout, R.id.mall_top_rank_right_top_layout, R.id.mall_top_rank_right_bottom_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_top_rank_title:
                MobclickAgent.onEvent(getContext(), "mall_top_click");
                // Built from the stored rank; the title is visible, and so clickable, only when
                // rankInfo was present.
                CommLinkModel linkModel = new CommLinkModel(rank.rankInfo.target, rank.rankInfo.target_val, rank.rankInfo.title);
                FishCommLinkUtil.getInstance(getBaseFragment()).bannerClick(linkModel);
                break;
            case R.id.mall_top_rank_left_layout:
                MobclickAgent.onEvent(getContext(), "mall_topCommodity1_click");
                // The tag set in bindRank supplies the goods_id, which goes to the detail activity
                // as goodsId.
                Goods goodsItem = (Goods) view.getTag();
                Intent intent = new Intent(baseFragment.getBaseActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsItem.goods_id);
                baseFragment.startActivity(intent);
                baseFragment.getBaseActivity().overrideLeftPendingTransition();
                break;
            case R.id.mall_top_rank_right_top_layout:
                MobclickAgent.onEvent(getContext(), "mall_topCommodity2_click");
                // Same flow as the left slot, with its own event name.
                goodsItem = (Goods) view.getTag();
                intent = new Intent(baseFragment.getBaseActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsItem.goods_id);
                baseFragment.startActivity(intent);
                baseFragment.getBaseActivity().overrideLeftPendingTransition();
                break;
            case R.id.mall_top_rank_right_bottom_layout:
                MobclickAgent.onEvent(getContext(), "mall_topCommodity3_click");
                goodsItem = (Goods) view.getTag();
                intent = new Intent(baseFragment.getBaseActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsItem.goods_id);
                baseFragment.startActivity(intent);
                baseFragment.getBaseActivity().overrideLeftPendingTransition();
                break;
            default:
                break;
        }
    }
}
