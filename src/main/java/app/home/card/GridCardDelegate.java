/*
 * Renders homepage cards that hold an inner grid. Style 0 and unlisted values show a five-column
 * menu, style 1 shows another five-column menu, and style 2 shows a titled three-column goods grid
 * from a Feed. Every inner RecyclerView uses the pool given to the constructor, so inner cells can
 * be reused across rows this delegate binds. Each inner list is set up once, on its first bind;
 * later binds only replace its data, so settings and decorations do not pile up on recycled views.
 */
package app.home.card;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.ui.homepage3.bean.Card;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.view.FeedTitleView;

import decoration.GridItemDecoration;

import com.chad.library3.adapter.base.provider.BaseItemProvider;

import app.feed.adapter.GoodsFeedItemProvider;

import app.layout2.ApiRequestHelper;

import utils.AppUtils;

import java.util.List;
import java.util.Objects;

public final class GridCardDelegate extends BaseItemProvider {
    public final int layoutId;
    /**
     * Pool given to every inner RecyclerView this delegate sets up.
     */
    public final RecyclerView.RecycledViewPool recycledPool;
    public final int style;
    public final int viewType;

    public GridCardDelegate(RecyclerView.RecycledViewPool recycledViewPool, int i) {
        this.style = i;
        this.recycledPool = recycledViewPool;
        // The check runs after the assignment but still inside the constructor, so a null pool
        // throws before the delegate can be used.
        Objects.requireNonNull(recycledViewPool);
        // Style 0 falls to default, the app_menu_02 layout; style 2 takes its type from the feed
        // lookup "goods-c3".
        switch (i) {
            case 1:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_menu_03");
                this.layoutId = R.layout.homepage_v3_card_app_menu_03_layout;
                return;
            case 2:
                this.viewType = ApiRequestHelper.feedViewType("goods-c3");
                this.layoutId = R.layout.homepage_v3_feed_goods_c3_layout;
                return;
            default:
                this.viewType = com.quatenix.dormelix.ui.homepage3.card.CardTypeResolver.getViewType("app_menu_02");
                this.layoutId = R.layout.homepage_v3_card_app_menu_02_layout;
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
                RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.rv_card_app_menu02);
                // A null adapter marks a fresh view; any setup done here stays for the life of the
                // recycled view.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setRecycledViewPool(this.recycledPool);
                    // Nested scrolling is off, so the grid moves with the outer list rather than
                    // scrolling on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.getContext();
                    // Five columns: ten sub-items fill two rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 5));
                    List<Card.SubData> sub_data = card.getSub_data();
                    Objects.requireNonNull(sub_data);
                    recyclerView.setAdapter(new MenuTwoAdapter(R.layout.homepage_v3_card_app_menu_02_child_layout, sub_data));
                    return;
                }
                // Later binds replace the list in place, relying on the adapter set above being a
                // MenuTwoAdapter.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                adapter.getClass();
                ((MenuTwoAdapter) adapter).setList(card.getSub_data());
                return;
            case 1:
                Card card2 = (Card) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(card2);
                RecyclerView recyclerView2 = (RecyclerView) baseViewHolder.getView(R.id.rv_card_app_menu03);
                // Same one-time setup as style 0, but with the app_menu_03 cell layout and
                // MenuThreeAdapter.
                if (recyclerView2.getAdapter() == null) {
                    recyclerView2.setRecycledViewPool(this.recycledPool);
                    recyclerView2.setNestedScrollingEnabled(false);
                    recyclerView2.getContext();
                    recyclerView2.setLayoutManager(new GridLayoutManager(recyclerView2.getContext(), 5));
                    List<Card.SubData> sub_data2 = card2.getSub_data();
                    Objects.requireNonNull(sub_data2);
                    recyclerView2.setAdapter(new MenuThreeAdapter(R.layout.homepage_v3_card_app_menu_03_child_layout, sub_data2));
                    return;
                }
                RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                adapter2.getClass();
                ((MenuThreeAdapter) adapter2).setList(card2.getSub_data());
                return;
            default:
                Feed feed = (Feed) obj;
                baseViewHolder.getClass();
                Objects.requireNonNull(feed);
                ((FeedTitleView) baseViewHolder.getView(R.id.title_view)).setData(feed);
                // The title is set on every bind, before this check, so a recycled row always
                // shows the current feed's title.
                RecyclerView recyclerView3 = (RecyclerView) baseViewHolder.getView(R.id.rv_goods);
                if (recyclerView3.getAdapter() == null) {
                    recyclerView3.setRecycledViewPool(this.recycledPool);
                    recyclerView3.setNestedScrollingEnabled(false);
                    recyclerView3.getContext();
                    // Three columns: seven goods need three rows.
                    recyclerView3.setLayoutManager(new GridLayoutManager(recyclerView3.getContext(), 3));
                    // The decoration is added only with the first adapter; adding it on each bind
                    // would stack one more decoration every time.
                    GridItemDecoration gridItemDecoration = new GridItemDecoration(AppUtils.dpToPx(5.0f), false, 2);
                    gridItemDecoration.trailingCount = 0;
                    recyclerView3.addItemDecoration(gridItemDecoration);
                    // The inner adapter is built from this delegate and the first feed; later
                    // binds pass only the goods list.
                    recyclerView3.setAdapter(new GoodsFeedItemProvider(this, feed));
                    return;
                }
                RecyclerView.Adapter adapter3 = recyclerView3.getAdapter();
                adapter3.getClass();
                ((GoodsFeedItemProvider) adapter3).setList(feed.getGoodsList());
                return;
        }
    }

    @Override // BaseItemProvider
    public final int getItemViewType() {
        // All branches return the constructor's viewType.
        switch (this.style) {
            case 0:
                return this.viewType;
            case 1:
                return this.viewType;
            default:
                return this.viewType;
        }
    }

    @Override // BaseItemProvider
    public final int getLayoutId() {
        // All branches return the constructor's layoutId.
        switch (this.style) {
            case 0:
                return this.layoutId;
            case 1:
                return this.layoutId;
            default:
                return this.layoutId;
        }
    }
}
