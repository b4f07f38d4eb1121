/*
 * Full-screen image preview for a product's spec options. On init it reads a start index and a
 * list of preview entries from the Intent, then maps each entry's image URL into the album model
 * that AlbumImagePagerAdapter shows. It sets the page counter, description and skuId from the
 * starting entry. onClickClosePage, which the back button calls, hands the skuId back to the
 * caller under result code 102, and the lifecycle overrides wrap their super calls with page
 * tracing calls.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.efs.sdk.launch.LaunchManager;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.Classes.FishFarm.album.AlbumImagePagerAdapter;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.base.AppBaseActivity;
import com.umeng.pagesdk.PageManger;

import java.util.ArrayList;

import app.goods.detail.PagePreviewListener;

/**
 * 商品规格的图片预览
 */
public class GoodsTypeImagePreviewActivity extends AppBaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public ViewPagerFixed pager;
    public ImageButton backButton;

    public int currentIndex = DEFAULT_INDEX;
    public ArrayList dataList;
    public TextView photoIndexText;
    public TextView photoDescText;
    /**
     * Stays empty until a preview list is loaded; it is what onClickClosePage passes back, so an
     * empty list returns an empty skuId.
     */
    public String skuId = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.mall_goods_type_img_preview_activity_layout;
    }

    @Override
    public final View getTitleView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_back) {
            onClickClosePage();
        }
    }

    @Override
    public final void onClickClosePage() {
        Intent intent = new Intent();
        intent.putExtra("skuId", skuId);
        // The result is set before the base close runs, so the caller receives skuId with code
        // 102.
        setResult(102, intent);
        super.onClickClosePage();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        LaunchManager.onTracePage(this, "page_onCreate", true);
        PageManger.onTracePageBegin(this, "onCreate", true);
        super.onCreate(savedInstanceState);
        PageManger.onTracePageEnd(this, "onCreate", true);
    }

    @Override
    public final void onCreateInit(Bundle savedInstanceState) {
        pager = findViewById(R.id.pager);
        backButton = findViewById(R.id.ibtn_back);
        photoIndexText = findViewById(R.id.tv_photo_index);
        photoDescText = findViewById(R.id.tv_photo_dexc);

        Intent intent = getIntent();
        // The index is not bounded here, so it must be a valid position in dataList; a larger
        // value makes the get calls below throw.
        currentIndex = intent.getIntExtra("currentIndex", DEFAULT_INDEX);
        dataList = intent.getParcelableArrayListExtra("dataList");

        if (dataList != null && !dataList.isEmpty()) {
            ArrayList<FishFarmAlbumModel> albumModels = new ArrayList<>();
            // Each preview entry becomes an album item whose normal, big and small URLs are all
            // the same image URL, because the pager adapter takes album models.
            for (GoodsTypePreviewModel model : (ArrayList<GoodsTypePreviewModel>) dataList) {
                FishFarmAlbumModel fishFarmAlbumModel = new FishFarmAlbumModel();
                fishFarmAlbumModel.setUrl(model.imageUrl);
                fishFarmAlbumModel.setUrl_big(model.imageUrl);
                fishFarmAlbumModel.setUrl_small(model.imageUrl);
                albumModels.add(fishFarmAlbumModel);
            }

            // The counter is one-based: starting at index 0 of 4 entries shows 1/4.
            photoIndexText.setText((currentIndex + 1) + "/" + albumModels.size());
            photoDescText.setText(((GoodsTypePreviewModel) dataList.get(currentIndex)).desc);
            skuId = ((GoodsTypePreviewModel) dataList.get(currentIndex)).skuId;
            AlbumImagePagerAdapter albumImagePagerAdapter = new AlbumImagePagerAdapter(this, albumModels);


            pager.setAdapter(albumImagePagerAdapter);
            pager.setCurrentItem(currentIndex);
            pager.addOnPageChangeListener(new PagePreviewListener(this, albumModels));
            backButton.setOnClickListener(this);
        } else {
            // A null or empty list shows the empty state, and no pager adapter is set.
            showEmpty();
        }
    }

    @Override
    public final void onPause() {
        PageManger.onTracePageBegin(this, "onPause", true);
        super.onPause();
        PageManger.onTracePageEnd(this, "onPause", true);
    }

    @Override
    public final void onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true);
        super.onRestart();
    }

    @Override
    public final void onResume() {
        PageManger.onTracePageBegin(this, "onResume", true);
        super.onResume();
        PageManger.onTracePageEnd(this, "onResume", true);
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    public final void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        PageManger.onTracePageBegin(this, "onStart", true);
        super.onStart();
        PageManger.onTracePageEnd(this, "onStart", true);
    }

    @Override
    public final void onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true);
        super.onStop();
    }
}
