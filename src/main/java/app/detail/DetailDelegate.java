package app.detail;

/**
 * Type of the goods detail page's delegate slot (GoodsDetailActivity.detailDelegate); nothing in the tree sets or
 * reads that slot.
 */
public final class DetailDelegate {
}
