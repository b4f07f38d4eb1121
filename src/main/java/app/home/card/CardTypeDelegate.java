/*
 * Renders homepage cards in a multi-type list, with style picking the layout. Style 0 and unlisted
 * values get the banner layout, 1 and 5 get a default layout, and 2, 3 and 4 get grids of four,
 * three and two images. The constructor fixes viewType and layoutId once, getItemViewType and
 * getLayoutId return them, and convert binds by the same style. Styles 0 to 4 expect Card items,
 * while convert treats any other style as a Feed.
 */
package app.home.card;

import android.view.View;
import com.chad.library3.adapter.base.BaseQuickAdapter;

import com.quatenix.dormelix.ui.homepage3.card.CardImageHelper;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Card;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import com.chad.library3.adapter.base.provider.BaseItemProvider;

import app.layout2.ApiRequestHelper;

import app.util2.ImageLoader;

import utils.AppUtils;

import java.util.Objects;

public final class CardTypeDelegate extends BaseItemProvider {
    /**
     * Layout resource chosen in the constructor; getLayoutId returns it unchanged.
     */
    public final int layoutId;
    public final int style;
    /**
     * Type key the adapter uses to route items to this delegate. Styles 1 to 4 and the default
     * take it from CardTypeResolver; style 5 takes it from the feed type lookup.
     */
    public final int viewType;

    public CardTypeDelegate(int i) {
        this.style = i;
        // Style 0 has no case of its own, so it falls to default and gets the banner layout.
        switch (i) {
            case 1:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("404");
                this.layoutId = R.layout.homepage_v3_card_default_layout;
                return;
            case 2:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_four_img_01");
                this.layoutId = R.layout.homepage_v3_card_four_img_01_layout;
                return;
            case 3:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_three_img_01");
                this.layoutId = R.layout.homepage_v3_card_three_img_01_layout;
                return;
            case 4:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_two_img_01");
                this.layoutId = R.layout.homepage_v3_card_two_img_01_layout;
                return;
            case 5:
                // Same layout as style 1, but the type comes from the feed side, so this delegate
                // serves feed items whose type key is "404".
                this.viewType = ApiRequestHelper.feedViewType("404");
                this.layoutId = R.layout.homepage_v3_card_default_layout;
                return;
            default:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_banner_ad_01");
                this.layoutId = R.layout.homepage_v3_card_banner_ad_01_layout;
                return;
        }
    }

    @Override // BaseItemProvider
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        switch (this.style) {
            case 0:
                Card card = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card);
                // The adapter can be null while the delegate is not attached; in that case item_bg
                // is left as it is.
                BaseQuickAdapter cardAdapter = getAdapter();
                if (cardAdapter != null) {
                    // The background is shown only under the last item, header excluded
                    int position = baseViewHolder.getAdapterPosition() - (cardAdapter.hasHeaderLayout() ? 1 : 0);
                    // Example: with a header and five cards, the last card sits at adapter
                    // position 5; 5 − 1 = 4 equals size − 1, so item_bg is visible.
                    baseViewHolder.getView(R.id.item_bg).setVisibility(position == cardAdapter.getData().size() - 1 ? View.VISIBLE : View.GONE);
                }
                Banner banner = (Banner) baseViewHolder.getView(R.id.banner);
                banner.setIntercept(false);
                // The banner is set up only on its first bind. Later binds of a recycled holder
                // keep its adapter and gallery setup and only swap the data.
                if (banner.getAdapter() == null) {
                    // Both side widths are 4.3% of the screen width and the page margin is 3.2%,
                    // each converted from px to dp, with 0.85 as the scale. On a 1080 px wide
                    // screen these come to about 46 px and 35 px before conversion.
                    banner.setBannerGalleryEffect(AppUtils.pxToDp((float) (ImageLoader.screenWidth * 0.043d)), AppUtils.pxToDp((float) (ImageLoader.screenWidth * 0.043d)), AppUtils.pxToDp((float) (ImageLoader.screenWidth * 0.032d)), 0.85f);
                    // sub_data must be non-null here, or the first bind throws.
                    banner.setAdapter(new CardBannerAdapter(Objects.requireNonNull(card.getSub_data())));
                    return;
                }
                // The existing adapter is cast to CardBannerAdapter, which holds as long as only
                // the branch above sets it.
                BannerAdapter adapter = banner.getAdapter();
                adapter.getClass();
                ((CardBannerAdapter) adapter).setDatas(card.getSub_data());
                return;
            case 1:
                Card card2 = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card2);
                // Style 1 only checks the card; the default layout takes no data.
                return;
            case 2:
                Card card3 = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card3);
                // Slots 1 to 4 read sub_data indices 0 to 3; CardImageHelper decides how a missing
                // index is handled.
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_1), card3.getSub_data(), 0);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_2), card3.getSub_data(), 1);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_3), card3.getSub_data(), 2);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_4), card3.getSub_data(), 3);
                return;
            case 3:
                Card card4 = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card4);
                // Three slots read indices 0 to 2.
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_1), card4.getSub_data(), 0);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_2), card4.getSub_data(), 1);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_3), card4.getSub_data(), 2);
                return;
            case 4:
                Card card5 = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card5);
                // Two slots read indices 0 and 1.
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_1), card5.getSub_data(), 0);
                CardImageHelper.bindImage((SimpleDraweeView) baseViewHolder.getView(R.id.app_img_2), card5.getSub_data(), 1);
                return;
            default:
                // Any style outside 0 to 4 casts the item to Feed and binds nothing.
                Feed feed = (Feed) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(feed);
                return;
        }
    }

    @Override // BaseItemProvider
    public final int getItemViewType() {
        // Every branch returns the same field, so the result depends only on the constructor.
        switch (this.style) {
            case 0:
                return this.viewType;
            case 1:
                return this.viewType;
            case 2:
                return this.viewType;
            case 3:
                return this.viewType;
            case 4:
                return this.viewType;
            default:
                return this.viewType;
        }
    }

    @Override // BaseItemProvider
    public final int getLayoutId() {
        // As with the view type, each branch returns the constructor's choice.
        switch (this.style) {
            case 0:
                return this.layoutId;
            case 1:
                return this.layoutId;
            case 2:
                return this.layoutId;
            case 3:
                return this.layoutId;
            case 4:
                return this.layoutId;
            default:
                return this.layoutId;
        }
    }
}
