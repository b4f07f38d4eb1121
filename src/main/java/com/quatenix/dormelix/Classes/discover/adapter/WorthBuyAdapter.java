/*
 * Binds the worth-buying list. A header lists the current products parsed from the "currents"
 * array in the header model's tag, and each regular row shows one WorthBuyProduct with its title,
 * image and reply and like counts. Image heights come from the image's height-to-width ratio times
 * itemWidth. In the header, both the go button and the whole product view open PlazeDetailActivity
 * for the product's tid, with clicks throttled to one per 500 ms. A row header,
 * layout_product_header, is shown only on the first data row.
 */
package com.quatenix.dormelix.Classes.discover.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.quatenix.common.customview.AppCommPressButton;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.DensityUtil;
import com.quatenix.dormelix.Classes.discover.model.WorthBuyProduct;
import com.quatenix.dormelix.Classes.plaza.activity.PlazeDetailActivity;
import com.quatenix.dormelix.Classes.plaza.module.PlazaThreadInfo;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.welrinix.rvmodule.pullToRefresh.CommonBGARvAdapter;
import com.pelviren.HoneyAnt.MVC.HAModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class WorthBuyAdapter extends CommonBGARvAdapter {
    /**
     * Reassigned on every bindProduct call, so it only refers to the row being bound.
     */
    private LinearLayout headerLayout;

    /**
     * Fixed in the constructor and used by setImageRatio as the base width for image heights.
     */
    private int itemWidth;

    @Override
    public void fillData(BGAViewHolderHelper holder, int position, HAModel model) {
        bindProduct(holder, position, (HAModel) model);
    }

    @Override
    protected void fillHeaderData(BGAViewHolderHelper holder, int position, HAModel model) {
        bindPastProducts(holder, position, (HAModel) model);
    }

    public WorthBuyAdapter(Context context) {
        super(context, R.layout.worth_buy_item_past_product);
        setHeaderLayout(R.layout.worth_buy_item_header);
        // Computed once as Const.connectTimeout minus 20 dip converted to pixels.
        itemWidth = Const.connectTimeout - DensityUtil.dip2px(context, 20.0F);
    }


    @Override
    public void setItemChildListener(BGAViewHolderHelper holder) {
        // Reply, praise and past-product clicks are passed to the adapter's listener instead of
        // being handled here.
        holder.setItemChildClickListener(R.id.reply_id);
        holder.setItemChildClickListener(R.id.praise_id);
        holder.setItemChildClickListener(R.id.layout_past_product);
    }


    protected void bindPastProducts(BGAViewHolderHelper holder, int position, HAModel mModel) {
        // A null tag passes through the cast and is handled by addProductViews; a tag of another
        // type throws ClassCastException.
        JsonObject worthObj = (JsonObject) mModel.tag;
        View pastProductView = holder.getConvertView();
        addProductViews(pastProductView, worthObj);
    }

    public void addProductViews(View pastProductView, JsonObject worthObj) {

        // With no tag or no "currents" key the whole header view is hidden. Otherwise it is made
        // visible again, because a recycled header may have been hidden earlier.
        if (worthObj == null || !worthObj.has("currents")) {
            pastProductView.setVisibility(View.GONE);
            return;
        }
        pastProductView.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(pastProductView.getContext());

        // The array is turned back into a JSON string and parsed again with ProjectConst's Gson
        // into typed WorthBuyProduct objects.
        String currentsList = worthObj.get("currents").toString();

        List<WorthBuyProduct> currentsModels = ProjectConst.getGson().fromJson(currentsList, new TypeToken<List<WorthBuyProduct>>() {
        }.getType());


        LinearLayout layout_past_product = (LinearLayout) pastProductView.findViewById(R.id.layout_past_product);
        // Clearing the children first keeps products from a previous bind from being duplicated.
        layout_past_product.removeAllViews();//清除所有的子view


        WorthBuyProduct worthBuyModel;
        for (int i = 0; i < currentsModels.size(); ++i) {
            worthBuyModel = currentsModels.get(i);
            // Dividers go only between entries: three products give dividers before the second and
            // third, so five children in total.
            if (i != 0) {
                View dline = inflater.inflate(R.layout.horizontal_divider_line_10dp, layout_past_product, false);
                layout_past_product.addView(dline);
            }
            View productView = inflater.inflate(R.layout.worth_buy_item_product, layout_past_product, false);
            TextView tv_product_name = (TextView) productView.findViewById(R.id.tv_product_name);
            tv_product_name.setText(worthBuyModel.objInfo.title);

            // A final copy so both click actions capture this iteration's product.
            final WorthBuyProduct worthBuyFinal = worthBuyModel;

            Button btn_go = (Button) productView.findViewById(R.id.btn_go);
            btn_go.setText(worthBuyFinal.objInfo.btn_text);
            // throttleFirst passes the first click and drops any others within 500 ms, so a quick
            // double tap opens one detail screen.
            RxView.clicks(btn_go).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openThreadDetail(worthBuyFinal);
                }
            });
            RxView.clicks(productView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openThreadDetail(worthBuyFinal);
                }
            });

            SimpleDraweeView productImageView = (SimpleDraweeView) productView.findViewById(com.quatenix.dormelix.R.id.tv_product_img);
            setImageRatio(worthBuyFinal, productImageView);
            layout_past_product.addView(productView);

        }
    }


    private void setImageRatio(WorthBuyProduct worthBuyFinal, SimpleDraweeView productImageView) {
        ViewGroup.LayoutParams params = productImageView.getLayoutParams();
        // When imgInfo is null the ratio stays 0 and the image gets height 0. With imgInfo, a zero
        // dimension or a zero computed ratio falls back to 0.423.
        float ratio = 0;
        if (worthBuyFinal.imgInfo != null) {
            // Width and height arrive as strings; Integer.parseInt throws NumberFormatException if
            // either is not numeric.
            int width = Integer.parseInt(worthBuyFinal.imgInfo.width);
            int height = Integer.parseInt(worthBuyFinal.imgInfo.height);
            if (width == 0 || height == 0) {
                ratio = 0;
            } else {
                ratio = CommTool.divideRounded(height, width, 3);
            }

            if (ratio == 0) {
                ratio = 0.423f;
            }
        }

        // Casting to int truncates; for example, an itemWidth of 700 with the fallback ratio 0.423
        // gives 296.1, stored as 296.
        params.height = (int) (itemWidth * ratio);
        productImageView.setLayoutParams(params);
        if (worthBuyFinal.imgInfo != null) {
            productImageView.setImageURI(Uri.parse(worthBuyFinal.imgInfo.url));
        }
    }


    /**
     * Per-row view references, rebound on every bindProduct call.
     */
    private TextView productNameView;
    private SimpleDraweeView productImage;
    private AppCommPressButton replyButton;
    private AppCommPressButton praiseButton;

    public void bindProduct(BGAViewHolderHelper holder, int position, HAModel model) {

        productNameView = holder.getView(R.id.tv_product_name);
        productImage = holder.getView(R.id.tv_product_img);
        replyButton = holder.getView(R.id.reply_id);
        praiseButton = holder.getView(R.id.praise_id);
        headerLayout = holder.getView(R.id.layout_product_header);
        // 第一项显示头部
        if (position == (b() ? 1 : 0)) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        // Every non-header item must be a WorthBuyProduct.
        WorthBuyProduct product = (WorthBuyProduct) model;
        productNameView.setText(product.objInfo.title);

        setImageRatio(product, productImage);

        int reply_count = product.nums.comment;
        int praise_count = product.nums.like;
        // A count of zero shows empty text rather than "0".
        replyButton.setText(reply_count == 0 ? "" : reply_count + "");
        praiseButton.setText(praise_count == 0 ? "" : praise_count + "");

        // A like status of 2 shows the praise button pressed. Any other status shows it unpressed
        // and registers its click listener again.
        if (product.actionStatus.like == 2) {
            praiseButton.pressed();
        } else {
            praiseButton.unpressed();
            holder.setItemChildClickListener(R.id.praise_id);
        }


    }

    private void openThreadDetail(WorthBuyProduct worthBuyFinal) {

        // Only the tid is set on the PlazaThreadInfo, which travels as the "thread_info"
        // Parcelable extra.
        PlazaThreadInfo t = new PlazaThreadInfo();
        t.setTid(worthBuyFinal.objInfo.tid);
        Intent intent = new Intent(h, PlazeDetailActivity.class);
        intent.putExtra("thread_info", (Parcelable) t);
        h.startActivity(intent);
    }
}
