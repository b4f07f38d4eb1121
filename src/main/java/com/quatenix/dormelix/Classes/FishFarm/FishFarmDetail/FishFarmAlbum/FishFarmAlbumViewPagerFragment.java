/*
 * Shows a list of image paths or URLs as swipeable, zoomable pages and can save the current
 * picture to the device. The factory puts the list and a start index into the fragment's
 * arguments. onCreateView reads them back, builds an AlbumPagerAdapter and keeps the index label
 * in step with the selected page. The save button passes the current page's URL to downloadImage,
 * which submits an HTTP task with this fragment as both its pre and post plugin. The URL travels
 * in the task label to the request hook and then to the response handler, which writes the file.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail.FishFarmAlbum;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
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
import com.quatenix.common.customview.ViewPagerFixed;
import com.quatenix.common.util.CommPicTool;
import com.quatenix.common.util.CommTool;
import com.quatenix.common.util.FileUtil;
import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPostPlugin;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskPrePlugin;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 渔场对应的相册 浏览多张照片
 */
public class FishFarmAlbumViewPagerFragment extends ProjectBaseFragment implements HAHttpTaskPostPlugin, HAHttpTaskPrePlugin {
    public static final String className = FishFarmAlbumViewPagerFragment.class.getName();
    @BindView(R.id.pager)
    ViewPagerFixed viewPager;
    @BindView(R.id.tv_photo_index)
    TextView tv_photo_index;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.ibtn_back)
    ImageButton ibtn_back;
    /**
     * Same list the adapter holds, read by the page label and the save button. It stays null when
     * the fragment has no arguments.
     */
    private List<String> imagePaths;

    /**
     * The list is stored through a Serializable cast, so the caller must pass a list type that
     * implements Serializable, such as ArrayList; currentIndex is zero-based.
     */
    public static FishFarmAlbumViewPagerFragment newInstance(List<String> listImagePath, int currentIndex) {
        FishFarmAlbumViewPagerFragment fragment = new FishFarmAlbumViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("listImagePath", (Serializable) listImagePath);
        bundle.putInt("currentIndex", currentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            imagePaths = (List<String>) getArguments().getSerializable("listImagePath");
            viewPager.setAdapter(new AlbumPagerAdapter(imagePaths));
            int i = getArguments().getInt("currentIndex", 0);
            // The adapter is set first because the pager ignores setCurrentItem while it has no
            // adapter or no pages.
            viewPager.setCurrentItem(i);
            // The label shows a one-based position over the total: index 2 in a list of 5 shows
            // 3/5.
            tv_photo_index.setText((i + 1) + "/" + imagePaths.size());
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same one-based format as the starting label, refreshed on every page change.
                tv_photo_index.setText((position + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save is started only when hasNull returns false, so the downloaded
                // picture is the one on the current page.
                if (!CommTool.hasNull(imagePaths, viewPager)) {//保存到手机上的代码逻辑
                    downloadImage(imagePaths.get(viewPager.getCurrentItem()));
                }
            }
        });
        ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
        return rootView;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fishfarms_album_viewpager;
    }

    @Override
    public void onHttpTaskPostPluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskResponse response) {
        // Only 200 and 304 count as success; any other status writes nothing and shows no message.
        if (response.statusCode == 200 || response.statusCode == 304) {
            String url = task.label;
            // Takes the text after the last slash, so a URL ending in /album/p1.jpg gives p1.jpg;
            // with no slash, lastIndexOf returns -1 and the whole string is used. This matches the
            // name downloadImage built, so the file lands on the path prepared there.
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            String path = CommTool.getPicCachePath() + File.separator + fileName;
            File file = new File(path);
            // The write sits outside the try block, so only a failing toast or media scan is
            // caught below.
            FileUtil.writeBytes(response.body, file);
            try {
                ToastUtil.show(ProjectApplication.mContext, "文件下载成功，存储路径：" + CommTool.getPicCachePath());
                // Runs after the write so the scan sees the finished file.
                CommPicTool.scanFile(ProjectApplication.mContext, file.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHttpTaskPrePluginExecute(HAHttpTask task, HAHttpTask.HAHttpTaskRequest request) {
        // Copies the URL from the task label into the request before it is sent; downloadImage
        // sets no URL itself, so this hook is what aims the request.
        request.url = task.label;
    }

    /**
     * Each page inflates a zoomable Fresco image with a loading spinner; pages are built on demand
     * and removed when the pager discards them.
     */
    private class AlbumPagerAdapter extends PagerAdapter {

        private List<String> imagePaths;
        /**
         * Captured once in the constructor, so getCount does not follow later changes to the list.
         */
        private int count;

        AlbumPagerAdapter(List<String> imagePaths) {
            this.imagePaths = imagePaths;
            count = imagePaths.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_page_image, view, false);
            final ProgressBar progressBar = (ProgressBar) imageLayout.findViewById(R.id.loading);
            // The spinner stays visible until the controller listener reports either a final image
            // or a failure.
            progressBar.setVisibility(View.VISIBLE);
            final PhotoDraweeView photoDraweeView = (PhotoDraweeView) imageLayout.findViewById(R.id.image);
            // A null entry gets no controller, so that page shows no image.
            if (imagePaths.get(position) != null) {
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                builder.setUri(Uri.parse(imagePaths.get(position)));
                Log.e("--", imagePaths.get(position));
                // Passing the previous controller lets Fresco reuse it instead of always building
                // a fresh one.
                builder.setOldController(photoDraweeView.getController());
                builder.setControllerListener(new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                        onImageLoaded(id, (ImageInfo) imageInfo, anim);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        progressBar.setVisibility(View.GONE);
                    }

                    // Resizes the zoomable view to the loaded image's pixel size so zooming fits
                    // the picture; skipped when imageInfo is null.
                    public void onImageLoaded(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        progressBar.setVisibility(View.GONE);
                        if (imageInfo != null) {
                            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                });
                photoDraweeView.setController(builder.build());
            }
            // A single tap on the photo leaves the viewer the same way the back button does.
            photoDraweeView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    backClick();
                }
            });

            view.addView(imageLayout);
            // The layout itself is the page key, which is why isViewFromObject compares by
            // identity and destroyItem can remove it directly.
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds the same cache path the post plugin will write to and prepares its parent directory,
     * then queues a task whose label carries the URL. Both plugins must be registered before
     * submitting, since one sets the request URL and the other saves the body.
     */
    private void downloadImage(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String path = CommTool.getPicCachePath() + File.separator + fileName;
        File file = new File(path);
        if (file.getParentFile() == null || !file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }
        HAHttpTask downloadTask = new HAHttpTask();
        downloadTask.label = url;
        downloadTask.tag = this;
        downloadTask.addPostPlugin(this);
        downloadTask.addPrePlugin(this);
        HttpRequest.dispatchPending().submit(downloadTask);
    }
}
