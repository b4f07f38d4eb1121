package app.banner;

/**
 * A banner's item click listener; the tap itself is handled by the page's click listener
 * (app.emoticon.ItemClickListener), which reads the banners and host that the implementation keeps.
 */
public interface OnBannerItemClickListener {
}
