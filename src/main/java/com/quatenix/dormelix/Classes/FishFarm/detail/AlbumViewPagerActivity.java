/*
 * Full-screen swipeable viewer for album photos, opened at a given index with the list and
 * nextPage from the caller. A counter shows the 1-based position and total. Nearing the end
 * triggers LoadNextPageAlbum, which appends to the same list the pager adapter holds. The save
 * button downloads the current photo to the picture cache. activityBack returns the list and
 * nextPage so the grid screen can detect and adopt newly loaded pages.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum.FishFarmAlbumModel;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.rvmodule.RvModel;
import com.welrinix.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import rx.functions.Action1;

public class AlbumViewPagerActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.pager) ViewPagerFixed pager;
    @BindView(R.id.tv_photo_index) TextView tv_photo_index;
    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.ibtn_back) ImageButton ibtn_back;

    /**
     * The list from the intent is also handed to AlbumPagerAdapter, so appends made here show up
     * in the pager after notifyDataSetChanged.
     */
    private ArrayList<FishFarmAlbumModel> photos;
    /**
     * A value of 0, including a missing extra, stops onPageSelected from requesting more pages.
     */
    private int nextPage = 0;
    private int currentIndex = 0;
    private String fishFarmsId;
    private String ixraRioId;
    /**
     * Set in onStart and cleared in onFinish, so onPageSelected starts no second request while one
     * is in flight.
     */
    private boolean loadingNext = false;

    private AlbumPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarms_album_viewpager);

        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        Serializable serializable = getIntent().getSerializableExtra("listAlbumModel");
        if (serializable != null) {
            photos = (ArrayList<FishFarmAlbumModel>) serializable;
        }
        nextPage = getIntent().getIntExtra("nextPage", 0);
        fishFarmsId = getIntent().getStringExtra("fishFarmsId");
        ixraRioId = getIntent().getStringExtra("ixraRioId");

        // Without a list, the adapter, page listener and button listeners are never set up.
        if (photos == null) {
            ToastUtil.show(AlbumViewPagerActivity.this, "empty data source");
        } else {
            // Position is shown 1-based: index 0 of 12 photos reads "1/12".
            tv_photo_index.setText((currentIndex+1)+"/"+photos.size());
            pagerAdapter = new AlbumPagerAdapter(photos);
            pager.setAdapter(pagerAdapter);
            // Called after setAdapter, which the pager needs before it can jump to a page.
            pager.setCurrentItem(currentIndex);

            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Uses the live list size, so the total updates after more pages are appended.
                    tv_photo_index.setText((position+1)+"/"+photos.size());
                    // Loads the next page when within five photos of the end; with 20 photos that
                    // starts at position 15. Farm and shop albums both page here; it returns
                    // early only when neither id is set.
                    if (nextPage == 0 || position < photos.size() - 5
                            || loadingNext || (TextUtils.isEmpty(fishFarmsId) && TextUtils.isEmpty(ixraRioId))) return;

                    LoadNextPageAlbum loadNextPageAlbum = new LoadNextPageAlbum();
                    loadNextPageAlbum.requestNextPage();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            btn_save.setOnClickListener(this);
            ibtn_back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save : saveCurrentImage(); break;
            case R.id.ibtn_back : activityBack(); break;
        }
    }

    private void back() {

    }

    /**
     * Each page is inflated fresh in instantiateItem and removed in destroyItem; no views are
     * recycled between pages.
     */
    private class AlbumPagerAdapter extends PagerAdapter {
        private ArrayList<FishFarmAlbumModel> photos;
        AlbumPagerAdapter (ArrayList<FishFarmAlbumModel> photos) {
            this.photos = photos;
        }
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
             // attachToRoot is false because the layout is added to the container by hand below.
             View layout = LayoutInflater.from(AlbumViewPagerActivity.this).inflate(R.layout.item_page_image, container, false);
            final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.loading);
            // The spinner stays visible until Fresco reports either the final image or a failure.
            progressBar.setVisibility(View.VISIBLE);

            final PhotoDraweeView mImageView = (PhotoDraweeView) layout.findViewById(R.id.image);

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(photos.get(position).getUrl()));
            // Passing the old controller lets Fresco reuse it instead of building a new hierarchy
            // for this view.
            controller.setOldController(mImageView.getController());
            controller.setControllerListener(new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    onImageLoaded(id, (ImageInfo) imageInfo, animatable);
                }
                @Override
                public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                    progressBar.setVisibility(View.GONE);
                }

                public void onImageLoaded(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    progressBar.setVisibility(View.GONE);
                    if (imageInfo == null) {
                        return;
                    }
                    // Passing the decoded size lets the zoomable view fit the photo at its real
                    // aspect ratio.
                    mImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            mImageView.setController(controller.build());

            mImageView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    back();
                }
            });

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the layout returned by instantiateItem, which is the object the
            // pager hands back here.
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }
    }

    private void saveCurrentImage() {
        // No external storage path means there is nowhere to save, so no download starts.
        if (CommTool.getExternalStoragePath() == null) {
            ToastUtil.show(AlbumViewPagerActivity.this, "SD卡不可用");
            return;
        }

        // The photo saved is the one at the pager's current item, not at currentIndex from the
        // intent.
        String uri = photos.get(pager.getCurrentItem()).getUrl();
        final String picCachePath = CommTool.getPicCachePath();
        ToastUtil.show(AlbumViewPagerActivity.this, "正在下载 ...");
        RvModel.download(AlbumViewPagerActivity.this, uri).saveTo(picCachePath).toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        showDownloadResult((HttpResult) o);
                    }

                    public void showDownloadResult(HttpResult result) {
                        // A positive result code counts as success; zero or negative shows the
                        // failure toast, as does an error in the stream.
                        if (result.code > 0) {
                            ToastUtil.show(AlbumViewPagerActivity.this, "文件下载成功，存储路径：" + picCachePath);
                        } else {
                            ToastUtil.show(AlbumViewPagerActivity.this, "图片下载失败了");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        showDownloadError(o);
                    }

                    public void showDownloadError(Throwable e) {
                        ToastUtil.show(AlbumViewPagerActivity.this, "图片下载失败了");
                    }
                });
    }

    @Override
    public void activityBack() {
        Intent intent = new Intent();
        // AlbumGridActivity compares this nextPage with its own to decide whether to copy the list
        // back.
        intent.putExtra("nextPage", nextPage);
        intent.putExtra("listAlbumModel", photos);
        setResult(RESULT_OK, intent);
        super.activityBack();
    }

    private class LoadNextPageAlbum implements RequestListener<HttpResult> {

        public void requestNextPage() {
            Map<String, String> extheaders = new HashMap<>();
            String url;
            // The same endpoint choice as in AlbumGridActivity: a farm id first, otherwise the
            // shop id.
            if (!TextUtils.isEmpty(fishFarmsId)) {
                url = "fishings/album";
                extheaders.put("fishing_id", fishFarmsId);
            } else {
                url = "fishingshops/shopAlbum";
                extheaders.put("shop_id", ixraRioId);
            }

            extheaders.put("page", String.valueOf(nextPage));

            RequestExecutor.with(AlbumViewPagerActivity.this).url(url).params(extheaders).method(RequestMethod.GET).listener(this).build().execute();
        }

        @Override
        public void onStart() {
            loadingNext = true;
        }

        @Override
        public void onSuccess(HttpResult result) {
            // A negative code is ignored without a message; the list and nextPage stay as they
            // were.
            if (result.code >= 0) {
                JsonObject object = result.data;
                if (object != null) {
                    // The page number is updated even when the returned list is empty, and 0 stops
                    // further loading.
                    nextPage = object.get("nextPage").getAsInt();

                    JsonArray array = object.getAsJsonArray("list");
                    if (array != null && array.size() > 0) {
                        int length = array.size();
                        for (int i = 0; i < length; i++) {
                            FishFarmAlbumModel albumModel = new FishFarmAlbumModel();
                            JsonObject object1 = array.get(i).getAsJsonObject();
                            albumModel.parseJson(object1);
                            photos.add(albumModel);
                        }
                        // The count only grows and existing pages keep their positions, so
                        // notifyDataSetChanged adds pages at the end without moving the current
                        // one.
                        pagerAdapter.notifyDataSetChanged();
                        tv_photo_index.setText((pager.getCurrentItem()+1)+"/"+photos.size());
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            loadingNext = false;
        }

        @Override
        public void onError(Exception e) {

        }
    }
}
