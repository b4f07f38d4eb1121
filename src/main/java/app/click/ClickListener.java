package app.click;

/**
 * Host of the goods detail page's collocation row (GoodsDetailActivity), handed to the row as its host.
 */
public interface ClickListener {
}
