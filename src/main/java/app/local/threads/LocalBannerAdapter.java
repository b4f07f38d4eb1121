/*
 * Builds and binds banner pages in one of five layouts, chosen once by the viewType given to the
 * constructor. Types 0 and 3 show thread digests, types 1 and 2 show a single clickable image, and
 * any other value shows a page of up to three goods. onCreateHolder inflates the layout and stores
 * its child views in a holder. onBindView then casts the holder and data item to the types built
 * for the same viewType, so the two methods must agree for every value. The public context field
 * is shared by both methods and is read as a different type depending on the path.
 */
package app.local.threads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.goods.BannerViewHolder;
import app.mall.adapter.GoodsBannerHolder;
import app.mall.adapter.ImageViewHolder;

import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.TargetModelClickListener;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedUtils;
import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import utils.AppUtils;

import app.util2.ImageLoader;

import java.util.List;

public final class LocalBannerAdapter extends BannerAdapter {

    /**
     * Fixed per adapter, so every page of one banner uses the layout it selects.
     */
    public final int viewType;

    /**
     * Must hold an Android Context before onCreateHolder runs for view types 0 to 3, since each of
     * those inflates with it; for any other view type, onBindView reads it as the TargetModel for
     * the page click.
     */
    public Object context;

    public LocalBannerAdapter(List datas, int viewType) {
        super(datas);
        this.viewType = viewType;
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType parameter, so the parameter has no effect and
        // all pages share one layout.
        switch (this.viewType) {
            case 0:
                View localView_content = LayoutInflater.from((Context) context).inflate(R.layout.local_page_viewpager_item, parent, false);
                // The youth Banner hosts pages in a ViewPager2, which requires each page to fill
                // it, so the inflated params are replaced with match-parent ones.
                localView_content.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ThreadViewHolder holder = new ThreadViewHolder(localView_content);
                holder.titleView = localView_content.findViewById(R.id.tv_item_title);
                holder.usernameView = localView_content.findViewById(R.id.tv_item_username);
                holder.commentView = localView_content.findViewById(R.id.tv_item_comment);
                holder.imageView = localView_content.findViewById(R.id.sdv_item_bg);
                return holder;
            case 1:
                View view = LayoutInflater.from((Context) context).inflate(R.layout.mall_home_head_banner_item_layout, parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                imageViewHolder.imageView = view.findViewById(R.id.img_banner_item);
                return imageViewHolder;
            case 2:
                View goodsView = LayoutInflater.from((Context) context).inflate(R.layout.mall_goods_detail_ad_banner_item, parent, false);
                goodsView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                app.goods.ImageViewHolder goodsViewHolder = new app.goods.ImageViewHolder(goodsView);
                goodsViewHolder.image = goodsView.findViewById(R.id.iv_image_view);
                return goodsViewHolder;
            case 3:
                View localView_item_threads = LayoutInflater.from((Context) context).inflate(R.layout.mall_goods_detail_item_threads_item, parent, false);
                localView_item_threads.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                BannerViewHolder threadsHolder = new BannerViewHolder(localView_item_threads);
                // The holder's fields are named for other content: banner gets the title view,
                // titleText the username, priceText the comment and image the background image,
                // which is how view type 3 binds them.
                threadsHolder.banner = localView_item_threads.findViewById(R.id.tv_item_title);
                threadsHolder.titleText = localView_item_threads.findViewById(R.id.tv_item_username);
                threadsHolder.priceText = localView_item_threads.findViewById(R.id.tv_item_comment);
                threadsHolder.image = localView_item_threads.findViewById(R.id.sdv_item_bg);
                return threadsHolder;
            default:
                // Only the parent is passed, so the context field is not read to inflate this
                // layout.
                View itemView = BannerUtils.getView(parent, R.layout.mall_home_v3_store_newuser_goods_vp_item);
                GoodsBannerHolder goodsBannerHolder = new GoodsBannerHolder(itemView);
                goodsBannerHolder.image1 = itemView.findViewById(R.id.iv_goods1_image);
                goodsBannerHolder.label1 = itemView.findViewById(R.id.tv_goods1_label);
                goodsBannerHolder.desc1 = itemView.findViewById(R.id.tv_goods1_desc);
                goodsBannerHolder.image2 = itemView.findViewById(R.id.iv_goods2_image);
                goodsBannerHolder.label2 = itemView.findViewById(R.id.tv_goods2_label);
                goodsBannerHolder.desc2 = itemView.findViewById(R.id.tv_goods2_desc);
                goodsBannerHolder.image3 = itemView.findViewById(R.id.iv_goods3_image);
                goodsBannerHolder.label3 = itemView.findViewById(R.id.tv_goods3_label);
                goodsBannerHolder.desc3 = itemView.findViewById(R.id.tv_goods3_desc);
                return goodsBannerHolder;
        }

    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindView(Object holder, Object data, int position, int size) {
        // Each cast below must match the holder type onCreateHolder built for the same viewType; a
        // mismatch throws ClassCastException.
        switch (viewType) {
            case 0:
                ThreadViewHolder threadHolder = (ThreadViewHolder) holder;
                LocalDigestThreads threads = (LocalDigestThreads) data;
                // A null thread or holder leaves the page unbound, so a reused holder keeps what
                // it showed before.
                if (threads != null && threadHolder != null) {
                    // The second argument is 44 dp converted to pixels here, while view type 3
                    // passes 0.
                    threadHolder.titleView.bindData(threads, AppUtils.dp2px(44.0F));
                    if (!TextUtils.isEmpty(threads.getUsername())) {
                        // Names longer than six characters are cut to six plus an ellipsis: a
                        // ten-letter name such as abcdefghij shows as abcdef..., while a
                        // six-letter name is shown whole.
                        threadHolder.usernameView.setText(threads.getUsername().length() > 6 ? threads.getUsername().substring(0, 6) + "..." : threads.getUsername());
                    } else {
                        threadHolder.usernameView.setText("");
                    }
                    // Empty text clears the previous content, so a reused holder shows no old
                    // text.
                    if (!TextUtils.isEmpty(threads.getExtend_text())) {
                        threadHolder.commentView.setText(threads.getExtend_text());
                    } else {
                        threadHolder.commentView.setText("");
                    }
                    threadHolder.imageView.setImageURI(FeedUtils.getFirstImageUrl(0, threads.getImgs()));
                    // Passes mode 0, while view type 3 passes 1; ThreadsClickListener runs the
                    // same steps for both.
                    AppUtils.setClickListener(threadHolder.itemView, new ThreadsClickListener(threads, 0));
                }
                break;
            case 1:
                ImageViewHolder imgHolder = (ImageViewHolder) holder;
                TargetModel targetModel = (TargetModel) data;
                ImageView bannerImage = imgHolder.imageView;
                // A null model binds nothing and sets no click; a null bg_img skips only the image
                // load, and the click is still attached.
                if (targetModel != null) {
                    String bgImg = targetModel.bg_img;
                    if (bgImg != null) {
                        ImageLoader.loadImage(bannerImage, bgImg);
                    }
                    // The listener goes on the image view, not the whole item view.
                    AppUtils.setClickListener(bannerImage, new TargetModelClickListener(targetModel));
                }
                break;
            case 2:
                app.goods.ImageViewHolder goodsHolder = (app.goods.ImageViewHolder) holder;
                TargetModel bannerItem = (TargetModel) data;
                if (bannerItem != null && goodsHolder != null) {
                    // Unlike view type 1, this layout shows the model's img field, not bg_img, and
                    // sets the listener directly rather than through AppUtils.
                    goodsHolder.image.setImageURI(bannerItem.img);
                    goodsHolder.image.setOnClickListener(new TargetModelClickListener(bannerItem));
                }
                break;
            case 3:
                BannerViewHolder commentHolder = (BannerViewHolder) holder;
                LocalDigestThreads commentThreads = (LocalDigestThreads) data;
                // Same steps as view type 0, except that bindData gets 0 and the click listener
                // gets mode 1.
                if (commentThreads != null && commentHolder != null) {
                    commentHolder.banner.bindData(commentThreads, 0);
                    if (!TextUtils.isEmpty(commentThreads.getUsername())) {
                        commentHolder.titleText.setText(commentThreads.getUsername().length() > 6 ? commentThreads.getUsername().substring(0, 6) + "..." : commentThreads.getUsername());
                    } else {
                        commentHolder.titleText.setText("");
                    }
                    if (!TextUtils.isEmpty(commentThreads.getExtend_text())) {
                        commentHolder.priceText.setText(commentThreads.getExtend_text());
                    } else {
                        commentHolder.priceText.setText("");
                    }
                    commentHolder.image.setImageURI(FeedUtils.getFirstImageUrl(0, commentThreads.getImgs()));
                    AppUtils.setClickListener(commentHolder.itemView, new ThreadsClickListener(commentThreads, 1));
                }
                break;
            default:
                GoodsBannerHolder goodsBannerHolder = (GoodsBannerHolder) holder;
                // Each data item here is a list of goods, and only its first three entries are
                // shown; with a two-item list, the third slot is hidden.
                List<TargetModel> targets = (List<TargetModel>) data;
                bindTargetItem(targets, 0, goodsBannerHolder.image1, goodsBannerHolder.label1, goodsBannerHolder.desc1);
                bindTargetItem(targets, 1, goodsBannerHolder.image2, goodsBannerHolder.label2, goodsBannerHolder.desc2);
                bindTargetItem(targets, 2, goodsBannerHolder.image3, goodsBannerHolder.label3, goodsBannerHolder.desc3);
                // The whole page opens the TargetModel held in the context field, whichever goods
                // the three slots show.
                goodsBannerHolder.itemView.setOnClickListener(new TargetModelClickListener((TargetModel) context));
                break;
        }
    }

    /**
     * Fills one slot, or hides all three of its views when the list has no item at that position.
     * A filled slot is made visible again, so a reused holder shows its goods.
     */
    public static void bindTargetItem(List<TargetModel> targets, int position, ImageView imageView, TextView labelText, TextView descText) {
        if (position >= targets.size()) {
            imageView.setVisibility(View.GONE);
            labelText.setVisibility(View.GONE);
            descText.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            descText.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(imageView, targets.get(position).bg_img);
            labelText.setText(targets.get(position).title);
            descText.setText(targets.get(position).desc);
        }
    }
}
