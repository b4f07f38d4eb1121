/*
 * Fills a grid of goods cells, built on MutiImgView, from a list of Goods. bindGoods walks the
 * existing child cells: it sizes each image as a square from a width divided by getNumPerRow(),
 * loads a resized image and fills the text fields. Cells past the end of the data are hidden. Each
 * filled cell gets two tags, the Goods itself and a "pos_index" string built from the value passed
 * to setPos, so setPos should be called before bindGoods. getGoodsImageUrl picks which image URL
 * to load based on two global flags.
 */
package com.quatenix.dormelix.Classes.mall.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.customview.MutiImgView;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.common.util.FrescoUtils;
import com.quatenix.dormelix.Classes.mall.home.model.Goods;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;

import java.util.List;

public class MallMutiCustomView extends MutiImgView {

    private ProjectBaseFragment baseFragment = null;
    public void setBaseFragment(ProjectBaseFragment fragment) {
        baseFragment = fragment;
    }
    /**
     * Combined with the 1-based cell index into the second tag of each filled cell.
     */
    private int pos;
    public void setPos(int pos){
        this.pos = pos;
    }

    public MallMutiCustomView(Context context) {
        super(context);
    }

    public MallMutiCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallMutiCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindGoods(List<Goods> data) {
        // Null or empty data hides the whole grid and leaves the cells untouched.
        if(data == null || data.size() == 0){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        SimpleDraweeView imgView;
        TextView tv_title;
        TextView tv_price;
        TextView tv_origin_price;
        TextView tv_people_amount;
        TextView tv_more_text;
        SimpleDraweeView tagImg;
        int size = data.size();
        int count = getChildCount();
        // For example, if Const.connectTimeout were 1000, 30dp were 90px and getNumPerRow() were
        // 3, then (1000-90)/3 = 303px, with the remainder dropped by integer division.
        int imageSize = (Const.connectTimeout - DensityUtil.dip2pxInt(getContext(), 30))/getNumPerRow();
        Paint shadowPaint = new Paint();
        View imgOneRootView;
        for (int i = 0; i < count; i++) {
            imgOneRootView = getChildAt(i);
            imgView = (SimpleDraweeView) imgOneRootView.findViewById(R.id.mall_item_img);
            tv_title = (TextView) imgOneRootView.findViewById(R.id.mall_item_title);
            tv_price = (TextView) imgOneRootView.findViewById(R.id.mall_item_price);
            tv_origin_price = (TextView) imgOneRootView.findViewById(R.id.mall_item_origin_price);
            tv_people_amount = (TextView) imgOneRootView.findViewById(R.id.mall_item_people);
            tv_more_text = (TextView) imgOneRootView.findViewById(R.id.mall_item_more_text);
            tagImg = (SimpleDraweeView) imgOneRootView.findViewById(R.id.tag_mark_img);
            if (i < size) {
                Goods goods = data.get(i);
                imgView.setTag(goods);
                // The image is requested at imageSize on both sides, and the view's layout params
                // are then set to the same square.
                FrescoUtils.loadResizedImage(imgView, Uri.parse(getGoodsImageUrl(goods)), imageSize, imageSize);
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
                imgParams.height = imageSize;
                imgParams.width = imageSize;
                imgView.setLayoutParams(imgParams);
                // The tag mark is shown only for a non-empty URL; otherwise it is hidden so that a
                // cell from an earlier bind does not keep its old mark.
                if(!TextUtils.isEmpty(goods.tag_mark_img)){
                    tagImg.setImageURI(Uri.parse(goods.tag_mark_img));
                    tagImg.setVisibility(VISIBLE);
                }else{
                    tagImg.setVisibility(GONE);
                }
                // The title is the image width less 14dp; for example, 303px minus 42px at density
                // 3 gives 261px.
                tv_title.setWidth(imageSize-DensityUtil.dip2px(getContext(), 14.0F));
                tv_title.setText(goods.name);
                // The label text and the number are joined with no separator.
                tv_price.setText(goods.shop_price_text+goods.shop_price_num);
                tv_origin_price.setText(goods.market_price_text+goods.market_price_num);
                tv_origin_price.getPaint().setAntiAlias(true);//抗锯齿
                // ORs the strike-through flag into the existing flags, so repeated binds keep the
                // other flags and set this one only once.
                tv_origin_price.getPaint().setFlags(tv_origin_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_people_amount.setText(goods.pay_num_text);
                if(!TextUtils.isEmpty(goods.promote_desc)){
                    tv_more_text.setText(goods.promote_desc);
                    tv_more_text.setVisibility(VISIBLE);
                }else{
                    // Cleared as well as hidden, so no earlier promotion text remains in the cell.
                    tv_more_text.setText("");
                    tv_more_text.setVisibility(GONE);
                }
                imgOneRootView.setTag(goods);
                // For example, pos 2 and the third cell give "2_3".
                imgOneRootView.setTag(R.id.muti_img_id_ext,pos+"_"+(i+1));
                imgOneRootView.setVisibility(VISIBLE);
            } else {
                // Hidden cells keep their old content and tags until the next bind fills them.
                imgOneRootView.setVisibility(View.GONE);
            }
        }
    }

    private String getGoodsImageUrl(Goods goods){
        // Returns cellular_img only when alwaysHighDefinition and networkAvailable are both false
        // and cellular_img is not null; in every other case it returns img.
        if(!ProjectConst.alwaysHighDefinition && !ProjectConst.networkAvailable){
            if(goods.cellular_img == null){
                return goods.img;
            }else{
                return goods.cellular_img;
            }
        }else{
            return goods.img;
        }
    }
}
