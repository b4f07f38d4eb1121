package app.button;

/**
 * Host of the goods detail page's intro row (GoodsDetailActivity), handed to the row as its owner.
 */
public interface ButtonClickListener {
}
