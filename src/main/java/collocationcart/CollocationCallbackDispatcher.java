package collocationcart;

import app.click.DetailItemProvider;

import com.quatenix.dormelix.Classes.mall.goods.detail.GoodsDetailActivity;

/**
 * Kind 2 (the only kind created): run after a collocation goods is added to the cart from the goods detail
 * page's collocation row; the page then refreshes its cart count.
 */
public final class CollocationCallbackDispatcher implements Runnable {
    public final DetailItemProvider provider;
    public final int kind;

    public CollocationCallbackDispatcher(DetailItemProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (provider.mContext instanceof GoodsDetailActivity) {
            ((GoodsDetailActivity) provider.mContext).requestCartNum();
        }
    }
}
