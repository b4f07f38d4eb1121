package app.shop;

/**
 * Host of the goods detail page's rows (GoodsDetailActivity): told to refresh the cart count it shows.
 */
public interface HomeShopListener {
    void postRefreshHomeShop(int num);
}
