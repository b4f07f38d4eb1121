/*
 * Supplies the horizontal banner pager's adapter and picks each page's layout from the type field
 * of its banner model. It registers two item providers using its own fields, so those fields must
 * be set before registration runs, as BannerItemProvider does before calling finishInitialize.
 * Video pages get a dedicated holder whose player views are looked up once, when the holder is
 * created.
 */
package app.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.ProviderDelegate;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsBannerModel;
import com.quatenix.dormelix.R;

import app.click.DetailItemProvider;
import app.goods.detail.ItemActionListener;
import app.mall.adapter2.MallMultiItemAdapter;
import player.adapter.VideoBannerHolder;
import xyz.doikki.videocontroller.component.PrepareView;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter2 extends com.chad.library.adapter.base.MultipleItemRvAdapter {
    /**
     * Copied into the second provider only inside registerItemProvider, so assigning this field
     * later does not reach that provider.
     */
    public BannerItemProvider provider;
    public ItemActionListener detailPresenter;
    /**
     * The same list object goes to the first provider at registration, so callers update it with
     * clear and addAll rather than assigning a new list.
     */
    public ArrayList urls;

    public BannerAdapter2(int i, List list) {
        super(i, list);
    }

    public final int getViewType(Object obj) {
        // The int type stored on each GoodsBannerModel is the view type key used to choose a
        // provider; any other item class fails with ClassCastException.
        return ((GoodsBannerModel) obj).type;
    }

    public final void registerItemProvider() {
        ProviderDelegate delegate = this.mProviderDelegate;
        DetailItemProvider detailItemProvider = new DetailItemProvider(4);
        detailItemProvider.host = this.urls;
        delegate.registerProvider(detailItemProvider);
        MallMultiItemAdapter multiItemAdapter = new MallMultiItemAdapter(1);
        multiItemAdapter.shared = this.provider;
        multiItemAdapter.owner = this.detailPresenter;
        delegate.registerProvider(multiItemAdapter);
    }

    public final BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // Only the video banner layout gets the custom holder; every other layout uses the
        // library's default holder.
        if (i != R.layout.mall_goods_detail_item_banner_video) {
            return super.createBaseViewHolder(viewGroup, i);
        }
        View itemView = getItemView(i, viewGroup);
        VideoBannerHolder videoBannerHolder = new VideoBannerHolder(itemView);
        videoBannerHolder.container = (FrameLayout) itemView.findViewById(R.id.player_container);
        videoBannerHolder.prepareView = (PrepareView) itemView.findViewById(R.id.prepare_view);
        // The thumbnail and start views are searched inside the prepare view, not the item root,
        // and the holder is also stored as the view's tag.
        videoBannerHolder.thumbnailImage = (ImageView) videoBannerHolder.prepareView.findViewById(R.id.thumb);
        videoBannerHolder.coverImage = (ImageView) videoBannerHolder.prepareView.findViewById(R.id.start_play);
        itemView.setTag(videoBannerHolder);
        return videoBannerHolder;
    }
}
