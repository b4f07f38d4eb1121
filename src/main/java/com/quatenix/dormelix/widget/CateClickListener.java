package com.quatenix.dormelix.widget;

/**
 * The page a CateTagsView is set on (setOnCateClickLister); a tag tap opens the tag's link once the
 * page is there.
 */
public interface CateClickListener {
}
