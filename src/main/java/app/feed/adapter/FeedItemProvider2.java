/*
 * Binds a community feed item into one of nine templates, chosen by an int type given at
 * construction. The constructor maps the type to a layout resource and to a view type that
 * ApiRequestHelper derives from the template name. getLayoutId and getItemViewType return those
 * two values. convert switches on the same type and fills the template's subviews: label, title,
 * footer, tag and collection, as that template has them. It fills image slots through
 * FeedUtils.getFirstImageUrl by index. Slots with no URL are hidden with GONE or INVISIBLE,
 * depending on the template and on whether the feed has any images.
 */
package app.feed.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.layout2.ApiRequestHelper;

import com.allen.library.shape.ShapeTextView;
import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedCollectionView;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedFooterView;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedLabelView;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTagView;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTitleView;

import com.allen.library.helper.ShapeBuilder;

import utils.AppUtils;
import util.SpanTextBuilder;

public final class FeedItemProvider2 extends FeedItemProvider {
    /**
     * Fixed at construction and returned by getLayoutId.
     */
    public final int layoutRes;
    /**
     * Holds the value ApiRequestHelper gives for the template name. getItemViewType returns it so
     * the adapter can route items to this provider.
     */
    public final int spanCount;
    /**
     * The raw type, kept so convert can pick the branch that matches the layout the constructor
     * chose.
     */
    public final int viewType;

    /**
     * Each branch assigns both final fields and returns, so every path leaves the provider fully
     * set up.
     */
    public FeedItemProvider2(int type) {
        super();
        this.viewType = type;
        switch (type) {
            // 未列出的类型使用 img-c1-ad 模板
            default:
                // The view type comes from the template name, so the name here must match the one
                // ApiRequestHelper knows.
                this.spanCount = ApiRequestHelper.feedViewType("img-c1-ad");
                this.layoutRes = R.layout.homepage_v3_feed_img_c1_ad_layout;
                return;
            case 1:
                this.spanCount = ApiRequestHelper.feedViewType("img-c1");
                this.layoutRes = R.layout.homepage_v3_feed_img_c1_layout;
                return;
            case 2:
                this.spanCount = ApiRequestHelper.feedViewType("img-c3");
                this.layoutRes = R.layout.homepage_v3_feed_img_c3_layout;
                return;
            case 3:
                this.spanCount = ApiRequestHelper.feedViewType("img-l1-r2");
                this.layoutRes = R.layout.homepage_v3_feed_img_l1_r2_layout;
                return;
            case 4:
                this.spanCount = ApiRequestHelper.feedViewType("img-l2-button");
                this.layoutRes = R.layout.homepage_v3_feed_img_l2_button_layout;
                return;
            case 5:
                this.spanCount = ApiRequestHelper.feedViewType("img-r1");
                this.layoutRes = R.layout.homepage_v3_feed_img_r1_layout;
                return;
            case 6:
                this.spanCount = ApiRequestHelper.feedViewType("text");
                this.layoutRes = R.layout.homepage_v3_feed_text_layout;
                return;
            case 7:
                this.spanCount = ApiRequestHelper.feedViewType("video-c1");
                this.layoutRes = R.layout.homepage_v3_feed_video_c1_layout;
                return;
            case 8:
                this.spanCount = ApiRequestHelper.feedViewType("video-c1-vertical");
                this.layoutRes = R.layout.homepage_v3_feed_video_c1_vertical_layout;
                return;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Feed item) {
        // Case 0 binds the img-c1-ad layout, which the constructor picks for type 0. Cases 1 to 7
        // follow the constructor's numbering. The default branch binds the video-c1-vertical views
        // used by type 8.
        switch (this.viewType) {
            case 0: {
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                // The ad template binds only the title and one image. It has no label, footer or
                // collection views.
                SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.item_img_1);
                // Shows the first image, or hides the view when there is no URL.
                String imageUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(imageUrl);
                    return;
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            case 1: {
                ((FeedLabelView) helper.getView(R.id.label_view)).setData(item);
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((FeedCollectionView) helper.getView(R.id.feed_collection_view)).bindFeed(item, helper, getAdapter());
                SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.item_img_1);
                String imageUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(imageUrl);
                    return;
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            case 2: {
                ((FeedLabelView) helper.getView(R.id.label_view)).setData(item);
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((FeedTagView) helper.getView(R.id.feed_tag_view)).setData(item);
                ((FeedCollectionView) helper.getView(R.id.feed_collection_view)).bindFeed(item, helper, getAdapter());
                // The three slots read image indices 0, 1 and 2 in order.
                SimpleDraweeView firstView = (SimpleDraweeView) helper.getView(R.id.item_img_1);
                String firstUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (!TextUtils.isEmpty(firstUrl)) {
                    firstView.setVisibility(View.VISIBLE);
                    firstView.setImageURI(firstUrl);
                } else {
                    // A missing slot is INVISIBLE when the feed has some images, which keeps
                    // the three-column spacing. With null or empty images it is GONE. For
                    // example, 2 images leave the third view invisible.
                    firstView.setVisibility(item.getImgs() != null && !item.getImgs().isEmpty() ? View.INVISIBLE : View.GONE);
                }
                SimpleDraweeView secondView = (SimpleDraweeView) helper.getView(R.id.item_img_2);
                String secondUrl = FeedUtils.getFirstImageUrl(1, item.getImgs());
                if (!TextUtils.isEmpty(secondUrl)) {
                    secondView.setVisibility(View.VISIBLE);
                    secondView.setImageURI(secondUrl);
                } else {
                    // "true ^ isEmpty()" is the same test as !isEmpty(), so this slot follows the
                    // same INVISIBLE/GONE rule as the first.
                    secondView.setVisibility(item.getImgs() != null && true ^ item.getImgs().isEmpty() ? View.INVISIBLE : View.GONE);
                }
                SimpleDraweeView thirdView = (SimpleDraweeView) helper.getView(R.id.item_img_3);
                String thirdUrl = FeedUtils.getFirstImageUrl(2, item.getImgs());
                if (!TextUtils.isEmpty(thirdUrl)) {
                    thirdView.setVisibility(View.VISIBLE);
                    thirdView.setImageURI(thirdUrl);
                    return;
                }
                // The last slot returns straight from the switch in both paths.
                thirdView.setVisibility(item.getImgs() != null && !item.getImgs().isEmpty() ? View.INVISIBLE : View.GONE);
                return;
            }
            case 3: {
                ((FeedLabelView) helper.getView(R.id.label_view)).setData(item);
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((FeedCollectionView) helper.getView(R.id.feed_collection_view)).bindFeed(item, helper, getAdapter());
                // The large left image is GONE when missing, even if other images exist. The two
                // right slots become INVISIBLE in that case instead.
                SimpleDraweeView leftView = (SimpleDraweeView) helper.getView(R.id.item_img_l1);
                String leftUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (TextUtils.isEmpty(leftUrl)) {
                    leftView.setVisibility(View.GONE);
                } else {
                    leftView.setVisibility(View.VISIBLE);
                    leftView.setImageURI(leftUrl);
                }
                SimpleDraweeView rightTopView = (SimpleDraweeView) helper.getView(R.id.item_img_r1);
                String rightTopUrl = FeedUtils.getFirstImageUrl(1, item.getImgs());
                if (!TextUtils.isEmpty(rightTopUrl)) {
                    rightTopView.setVisibility(View.VISIBLE);
                    rightTopView.setImageURI(rightTopUrl);
                } else {
                    // For example, a feed with a single image shows the left slot and leaves both
                    // right slots INVISIBLE, so the right column keeps its space.
                    rightTopView.setVisibility(item.getImgs() != null && true ^ item.getImgs().isEmpty() ? View.INVISIBLE : View.GONE);
                }
                SimpleDraweeView rightBottomView = (SimpleDraweeView) helper.getView(R.id.item_img_r2);
                String rightBottomUrl = FeedUtils.getFirstImageUrl(2, item.getImgs());
                if (!TextUtils.isEmpty(rightBottomUrl)) {
                    rightBottomView.setVisibility(View.VISIBLE);
                    rightBottomView.setImageURI(rightBottomUrl);
                    return;
                }
                rightBottomView.setVisibility(item.getImgs() != null && !item.getImgs().isEmpty() ? View.INVISIBLE : View.GONE);
                return;
            }
            case 4: {
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                // tv_title shows the feed's content text, while title_view is bound from the whole
                // feed.
                helper.setText(R.id.tv_title, item.getContent());
                // The price mark is styled at 14sp with a leading margin of 20 dp in pixels. The
                // price text that follows is styled at 18sp. Each style call applies to the text
                // appended just before it.
                SpanTextBuilder.with((TextView) helper.getView(R.id.tv_price)).append(item.getPrice_mark()).setLeadingMargin(AppUtils.dp2px(20.0f), 0).setTextSize(14).append(item.getPrice_text()).setTextSize(18).build();
                ShapeTextView shapeTextView = (ShapeTextView) helper.getView(R.id.item_btn);
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise. The button colours must therefore be valid colour strings, or binding
                // this template fails.
                shapeTextView.setTextColor(Color.parseColor(item.getButton_title_color()));
                ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
                // Without a shape builder, the button still gets its text colour and title but
                // keeps its layout fill. into() reapplies the changed shape to the view.
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(Color.parseColor(item.getButton_color()));
                    shapeBuilder.into(shapeTextView);
                }
                shapeTextView.setText(item.getButton_title());
                ((SimpleDraweeView) helper.getView(R.id.item_img_1)).setImageURI(FeedUtils.getFirstImageUrl(0, item.getImgs()));
                ((SimpleDraweeView) helper.getView(R.id.item_img_2)).setImageURI(FeedUtils.getFirstImageUrl(1, item.getImgs()));
                return;
            }
            case 5: {
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.item_img_1);
                String imageUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(imageUrl);
                    return;
                }
                imageView.setVisibility(View.GONE);
                return;
            }
            case 6: {
                ((FeedLabelView) helper.getView(R.id.label_view)).setData(item);
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((FeedTagView) helper.getView(R.id.feed_tag_view)).setData(item);
                // The text template shows the content in item_text and binds no image.
                helper.setText(R.id.item_text, item.getContent());
                ((FeedCollectionView) helper.getView(R.id.feed_collection_view)).bindFeed(item, helper, getAdapter());
                return;
            }
            case 7: {
                ((FeedLabelView) helper.getView(R.id.label_view)).setData(item);
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((FeedCollectionView) helper.getView(R.id.feed_collection_view)).bindFeed(item, helper, getAdapter());
                SimpleDraweeView videoImageView = (SimpleDraweeView) helper.getView(R.id.iv_video_image);
                // The video-c1 cover uses the first image and is GONE when that URL is empty.
                String videoImageUrl = FeedUtils.getFirstImageUrl(0, item.getImgs());
                if (!TextUtils.isEmpty(videoImageUrl)) {
                    videoImageView.setVisibility(View.VISIBLE);
                    videoImageView.setImageURI(videoImageUrl);
                    return;
                }
                videoImageView.setVisibility(View.GONE);
                return;
            }
            default: {
                ((FeedTitleView) helper.getView(R.id.title_view)).setData(item);
                ((FeedFooterView) helper.getView(R.id.footer_view)).bindFooter(item, buildPayload(helper));
                ((SimpleDraweeView) helper.getView(R.id.iv_video_image)).setImageURI(FeedUtils.getFirstImageUrl(0, item.getImgs()));
                TextView textView = (TextView) helper.getView(R.id.rtv_duration);
                // The duration is GONE when empty, otherwise VISIBLE.
                textView.setVisibility(TextUtils.isEmpty(item.getDuration()) ? View.GONE : View.VISIBLE);
                textView.setText(item.getDuration());
                return;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Returns the layout chosen in the constructor.
        return this.layoutRes;
    }

    @Override
    public int getItemViewType() {
        // Returns the value derived from the template name, not the raw type.
        return this.spanCount;
    }
}
