/*
 * Lays out up to three images of a post in a row of equal square cells, or one larger image, and
 * reports taps by image index. init must run before any notify method, because those read the
 * image views it looks up. notifyModelChanged(HAModel) stores the model and routes it to the
 * list-based method for its type. Those methods pick visibility and cell sizes from the image
 * count and style, resize this view itself for a single image, and start the loads. onClick then
 * returns the stored model with the tapped index to the listener.
 */
package com.quatenix.common.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Square.model.SquareModel;
import com.quatenix.dormelix.Classes.plaza.module.Digests;
import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.pelviren.HoneyAnt.MVC.HAModel;

import utils.AppUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.util2.ImageLoader;

import com.quatenix.dormelix.Const.ProjectConst;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * 帖子图片展示，最多显示三张
 */
@Deprecated
public class MutiImagesView extends RelativeLayout implements View.OnClickListener {
    protected LinearLayout topLayout;
    /**
     * The single-image, two-or-three-image and draft paths hide it; the path for more than three
     * images leaves its visibility as it was.
     */
    protected LinearLayout bottomLayout;

    /**
     * Cells in index order: the first three list entries load into them, and their taps report
     * indices 0, 1 and 2.
     */
    protected SimpleDraweeView imageView1;
    protected SimpleDraweeView imageView2;
    protected SimpleDraweeView imageView3;
    protected Context context;

    /**
     * Set through setListener and may stay null, in which case taps are ignored.
     */
    protected SquareImagesViewListener listener;
    /**
     * The last model passed to notifyModelChanged(HAModel); the list-based methods do not change
     * it, yet clicks still report it.
     */
    protected HAModel modelItem;
    /**
     * Zero until init runs, then 40dp. This horizontal space is taken off the screen width before
     * it is split into three cells.
     */
    private int padding = 0;

    /**
     * Only stores the context; the child views are looked up later by init, once they exist.
     */
    public MutiImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Same as init(false), so no click listeners are registered.
     */
    public MutiImagesView init() {
        return init(false);
    }

    /**
     * Looks up the layouts and the three image views. With flag true, it registers this view as
     * their click listener. Returns this so the call can be chained after inflation.
     */
    public MutiImagesView init(boolean flag) {
        padding = AppUtils.dp2px(40);
        topLayout = (LinearLayout) findViewById(R.id.top_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        imageView1 = (SimpleDraweeView) findViewById(R.id.imageview1);
        imageView2 = (SimpleDraweeView) findViewById(R.id.imageview2);
        imageView3 = (SimpleDraweeView) findViewById(R.id.imageview3);
        if (flag) {
            imageView1.setOnClickListener(this);
            imageView2.setOnClickListener(this);
            imageView3.setOnClickListener(this);
        }
        return this;
    }

    public void notifyModelChanged(HAModel modelItem) {
        this.modelItem = modelItem;
        if (modelItem instanceof Digests) {
            Digests digests = (Digests) modelItem;
            // Digests and PlazaModule both carry PlazaImgs lists and go through the same layout
            // method, differing only in where the style string lives.
            notifyModelChanged(digests.imgs, digests.objInfo.style);
        } else if (modelItem instanceof PlazaModule) {
            PlazaModule square = (PlazaModule) modelItem;
            notifyModelChanged(square.imgs, square.threadInfo.getStyle());
        } else {
            // Every model that is neither Digests nor PlazaModule is cast to SquareModel, so
            // callers must pass one of these three types.
            SquareModel squareModel = (SquareModel) modelItem;
            notifySquareModelChanged(squareModel.imgs, squareModel.baseInfo.style);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // Maps the tapped view's id to a zero-based image index. The ids for images four to six
        // map to 3 to 5, but init registers clicks only on the first three views.
        switch (v.getId()) {
            case R.id.imageview1:
                listener.onClickImage(modelItem, 0);
                break;
            case R.id.imageview2:
                listener.onClickImage(modelItem, 1);
                break;
            case R.id.imageview3:
                listener.onClickImage(modelItem, 2);
                break;
            case R.id.imageview4:
                listener.onClickImage(modelItem, 3);
                break;
            case R.id.imageview5:
                listener.onClickImage(modelItem, 4);
                break;
            case R.id.imageview6:
                listener.onClickImage(modelItem, 5);
                break;
        }
    }

    /**
     * Chooses one of three layouts from the list size, returning early with this view GONE for a
     * null or empty list. One image gets a larger single cell. Two or three images, or more than
     * three, get a row of equal squares, of which only the first three are ever loaded. URLs come
     * from getImage, and loads go through CommonUtils.loadResizedImage at the cell size.
     */
    public void notifyModelChanged(List<PlazaImgs> imgs, String inputStyle) {
        // Read before the null check. The cast requires imageView1 to sit inside a LinearLayout,
        // and init must already have run.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();

        if (imgs == null) {
            this.setVisibility(GONE);
            return;
        }
        // For example, a 1080px screen with padding at 120px gives (1080-120)/3 = 320px per square
        // cell.
        int width = (ImageLoader.screenWidth - padding) / 3;
        if (imgs.size() <= 0) {
            this.setVisibility(GONE);
            return;
        }

        if (imgs.size() == 1) {
            this.setVisibility(VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);

            PlazaImgs img = imgs.get(0);
            // Video styles get a 16:9 frame nearly the screen width. For example, 1080px minus
            // 60px gives 1020, and 1020*9/16 = 573 in integer math. Every other style gets one
            // square cell.
            if ("video".equals(inputStyle) || "text-video".equals(inputStyle)) {
                layoutParams.width = ImageLoader.screenWidth - AppUtils.dp2px(20);
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                layoutParams.width = width;
                layoutParams.height = width;
            }
            imageView1.setLayoutParams(layoutParams);

            // Shrinks this view to the image's size. The cast requires this view's parent to be a
            // LinearLayout.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams1.width = layoutParams.width;
            layoutParams1.height = layoutParams.height;
            setLayoutParams(layoutParams1);

            // getImage decides between the full-size and the small URL.
            Uri uri = Uri.parse(getImage(img));
            CommonUtils.loadResizedImage(imageView1, uri, layoutParams1.width, layoutParams1.height);
        } else if (imgs.size() > 3) {
            this.setVisibility(VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams_01 = imageView1.getLayoutParams();
            layoutParams_01.height = width;
            layoutParams_01.width = width;
            imageView1.setLayoutParams(layoutParams_01);

            ViewGroup.LayoutParams layoutParams_02 = imageView2.getLayoutParams();
            layoutParams_02.height = width;
            layoutParams_02.width = width;
            imageView2.setLayoutParams(layoutParams_02);

            ViewGroup.LayoutParams layoutParams_03 = imageView3.getLayoutParams();
            layoutParams_03.height = width;
            layoutParams_03.width = width;
            imageView3.setLayoutParams(layoutParams_03);

            Uri uri = Uri.parse(getImage(imgs.get(0)));
            CommonUtils.loadResizedImage(imageView1, uri, width, width);

            Uri uri1 = Uri.parse(getImage(imgs.get(1)));
            CommonUtils.loadResizedImage(imageView2, uri1, width, width);

            Uri uri2 = Uri.parse(getImage(imgs.get(2)));
            CommonUtils.loadResizedImage(imageView3, uri2, width, width);

            // Resets this view to full width and content height, undoing any fixed size left by an
            // earlier single-image bind of the same view.
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams2);
        } else {
            this.setVisibility(VISIBLE);
            bottomLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams_01 = imageView1.getLayoutParams();
            layoutParams_01.height = width;
            layoutParams_01.width = width;
            imageView1.setLayoutParams(layoutParams_01);

            ViewGroup.LayoutParams layoutParams_02 = imageView2.getLayoutParams();
            layoutParams_02.height = width;
            layoutParams_02.width = width;
            imageView2.setLayoutParams(layoutParams_02);

            ViewGroup.LayoutParams layoutParams_03 = imageView3.getLayoutParams();
            layoutParams_03.height = width;
            layoutParams_03.width = width;
            imageView3.setLayoutParams(layoutParams_03);

            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(getImage(imgs.get(0)));
            CommonUtils.loadResizedImage(imageView1, uri, width, width);

            Uri uri1 = Uri.parse(getImage(imgs.get(1)));
            CommonUtils.loadResizedImage(imageView2, uri1, width, width);


            // With only two images, the third cell is made INVISIBLE rather than GONE, so it keeps
            // its space in the row.
            if (imgs.size() > 2) {
                imageView3.setVisibility(View.VISIBLE);
                Uri uri2 = Uri.parse(getImage(imgs.get(2)));
                CommonUtils.loadResizedImage(imageView3, uri2, width, width);
            } else {
                imageView3.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams2);
        }

    }

    /**
     * Draft variant: shows the first image in the single-cell or 16:9 video size, then loads up to
     * two more into square cells. Cells two and three start INVISIBLE and become visible only when
     * their image exists. This view's own layout params are left unchanged. Loads are built here
     * as Fresco requests instead of going through CommonUtils.
     */
    public void notifyDraftModelChanged(List<PlazaImgs> imgs, String inputStyle) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();

        if (imgs == null) {
            this.setVisibility(GONE);
            return;
        }

        int width = (ImageLoader.screenWidth - padding) / 3;
        if (imgs.size() <= 0) {
            this.setVisibility(GONE);
            return;
        }

        // Always true here, since an empty or null list has already returned.
        if (imgs.size() > 0) {
            this.setVisibility(VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);

            PlazaImgs img = imgs.get(0);
            if ("video".equals(inputStyle) || "text-video".equals(inputStyle)) {
                layoutParams.width = ImageLoader.screenWidth - AppUtils.dp2px(20);
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                layoutParams.width = width;
                layoutParams.height = width;
            }
            imageView1.setLayoutParams(layoutParams);

            Uri uri = Uri.parse(getImage(img));
            // When the screen width minus padding is zero or less, nothing is loaded and cells two
            // and three keep their old sizes.
            if (width > 0) {
                // ResizeOptions asks Fresco to decode at width by width, even when imageView1 uses
                // the wider video size. setOldController lets Fresco reuse the view's current
                // controller instead of building a fresh one on each bind.
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
                requestBuilder.setResizeOptions(new ResizeOptions(width, width));
                ImageRequest request = requestBuilder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setOldController(imageView1.getController());
                controllerBuilder.setImageRequest(request);
                DraweeController controller = controllerBuilder.build();
                imageView1.setController(controller);

                ViewGroup.LayoutParams layoutParams_02 = imageView2.getLayoutParams();
                layoutParams_02.height = width;
                layoutParams_02.width = width;
                imageView2.setLayoutParams(layoutParams_02);

                ViewGroup.LayoutParams layoutParams_03 = imageView3.getLayoutParams();
                layoutParams_03.height = width;
                layoutParams_03.width = width;
                imageView3.setLayoutParams(layoutParams_03);

                // A second image makes cell two visible; a third image below does the same for
                // cell three.
                if (imgs.size() > 1) {
                    Uri uri1 = Uri.parse(getImage(imgs.get(1)));
                    ImageRequestBuilder requestBuilder1 = ImageRequestBuilder.newBuilderWithSource(uri1);
                    requestBuilder1.setResizeOptions(new ResizeOptions(width, width));
                    ImageRequest request1 = requestBuilder1.build();
                    PipelineDraweeControllerBuilder controllerBuilder1 = Fresco.newDraweeControllerBuilder();
                    controllerBuilder1.setOldController(imageView2.getController());
                    controllerBuilder1.setImageRequest(request1);
                    DraweeController controller1 = controllerBuilder1.build();
                    imageView2.setController(controller1);
                    imageView2.setVisibility(VISIBLE);
                }
                if (imgs.size() > 2) {
                    Uri uri2 = Uri.parse(getImage(imgs.get(2)));
                    ImageRequestBuilder requestBuilder2 = ImageRequestBuilder.newBuilderWithSource(uri2);
                    requestBuilder2.setResizeOptions(new ResizeOptions(width, width));
                    ImageRequest request2 = requestBuilder2.build();
                    PipelineDraweeControllerBuilder controllerBuilder2 = Fresco.newDraweeControllerBuilder();
                    controllerBuilder2.setOldController(imageView3.getController());
                    controllerBuilder2.setImageRequest(request2);
                    DraweeController controller2 = controllerBuilder2.build();
                    imageView3.setController(controller2);
                    imageView3.setVisibility(VISIBLE);
                }
            }

        }
    }

    /**
     * Same three-way layout as notifyModelChanged for SquareModel entries. It always uses
     * small_url and loads through ImageLoader.setDraweeUri without resize options. The cell width
     * is computed from dp2px(40) directly rather than the padding field.
     */
    public void notifySquareModelChanged(List<SquareModel.ImgsEntity> list, String inputStyle) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView1.getLayoutParams();
        if (list == null) {
            this.setVisibility(GONE);
            return;
        }

        int width = (ImageLoader.screenWidth - AppUtils.dp2px(40)) / 3;
        if (list.size() <= 0) {
            this.setVisibility(GONE);
            return;
        }
        // Single entry: same sizing as the PlazaImgs path, including the 16:9 video frame and
        // shrinking this view to match.
        if (list.size() == 1) {
            this.setVisibility(VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.GONE);

            SquareModel.ImgsEntity img = list.get(0);
            if ("video".equals(inputStyle) || "text-video".equals(inputStyle)) {
                layoutParams.width = ImageLoader.screenWidth - AppUtils.dp2px(20);
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                layoutParams.width = width;
                layoutParams.height = width;
            }
            imageView1.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams1.width = layoutParams.width;
            layoutParams1.height = layoutParams.height;
            setLayoutParams(layoutParams1);

            Uri uri = Uri.parse(img.small_url);
            ImageLoader.setDraweeUri(imageView1, uri);
        } else if (list.size() > 3) {
            this.setVisibility(VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams_01 = imageView1.getLayoutParams();
            layoutParams_01.height = width;
            layoutParams_01.width = width;
            imageView1.setLayoutParams(layoutParams_01);

            ViewGroup.LayoutParams layoutParams_02 = imageView2.getLayoutParams();
            layoutParams_02.height = width;
            layoutParams_02.width = width;
            imageView2.setLayoutParams(layoutParams_02);

            ViewGroup.LayoutParams layoutParams_03 = imageView3.getLayoutParams();
            layoutParams_03.height = width;
            layoutParams_03.width = width;
            imageView3.setLayoutParams(layoutParams_03);

            Uri uri = Uri.parse(list.get(0).small_url);
            ImageLoader.setDraweeUri(imageView1, uri);

            Uri uri1 = Uri.parse(list.get(1).small_url);
            ImageLoader.setDraweeUri(imageView2, uri1);

            Uri uri2 = Uri.parse(list.get(2).small_url);
            ImageLoader.setDraweeUri(imageView3, uri2);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams2);
        } else {
            this.setVisibility(VISIBLE);
            bottomLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams_01 = imageView1.getLayoutParams();
            layoutParams_01.height = width;
            layoutParams_01.width = width;
            imageView1.setLayoutParams(layoutParams_01);

            ViewGroup.LayoutParams layoutParams_02 = imageView2.getLayoutParams();
            layoutParams_02.height = width;
            layoutParams_02.width = width;
            imageView2.setLayoutParams(layoutParams_02);

            ViewGroup.LayoutParams layoutParams_03 = imageView3.getLayoutParams();
            layoutParams_03.height = width;
            layoutParams_03.width = width;
            imageView3.setLayoutParams(layoutParams_03);

            imageView1.setVisibility(View.VISIBLE);
            imageView2.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(list.get(0).small_url);
            ImageLoader.setDraweeUri(imageView1, uri);

            Uri uri1 = Uri.parse(list.get(1).small_url);
            ImageLoader.setDraweeUri(imageView2, uri1);


            if (list.size() > 2) {
                imageView3.setVisibility(View.VISIBLE);
                Uri uri2 = Uri.parse(list.get(2).small_url);
                ImageLoader.setDraweeUri(imageView3, uri2);
            } else {
                imageView3.setVisibility(View.INVISIBLE);
            }

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams2.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams2);
        }
    }


    /**
     * Replaces any earlier listener; pass null to stop tap reports.
     */
    public void setListener(SquareImagesViewListener listener) {
        this.listener = listener;
    }

    public interface SquareImagesViewListener {
        /**
         * index is the zero-based position of the tapped image in the bound list, and model is the
         * last HAModel given to notifyModelChanged.
         */
        public void onClickImage(HAModel model, int index);
    }

    private String getImage(PlazaImgs img) {
        // The full URL is used when high definition is forced, when ProjectConst reports Wi-Fi, or
        // when no small URL exists. Otherwise the small URL is used.
        if (ProjectConst.alwaysHighDefinition || ProjectConst.isWifi || img.getSmall_url() == null) {
            return img.getUrl();
        }
        return img.getSmall_url();
    }
}
