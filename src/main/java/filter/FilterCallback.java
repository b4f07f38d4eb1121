package filter;

/**
 * The goods list's filter bar (MallGoodsCateFilterView) as the slide filter popup it opens knows it: the popup hands
 * its reset or confirmed tags back to it.
 */
public interface FilterCallback {
}
