/*
 * Static helpers for feed items: one opens a feed's link from the topmost activity, and one picks
 * a display URL for one image of a feed.
 */
package com.quatenix.dormelix.ui.homepage3.tab.community.feed;


import com.blankj.utilcode.util.ActivityUtils;
import android.text.TextUtils;

import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;

import java.util.List;

public abstract class FeedUtils {
    /**
     * Wraps target, target_val and title into a CommLinkModel and passes it to bannerClick, using
     * the activity that ActivityUtils reports as on top.
     */
    public static void openFeedLink(Feed feed) {
        FishCommLinkUtil.getInstance(ActivityUtils.getTopActivity()).bannerClick(new CommLinkModel(feed.getTarget(), feed.getTarget_val(), feed.getTitle()));
    }

    /**
     * Returns a URL for the image at index i, which need not be 0. It tries that image's fields
     * from cellular_img down to big_url and returns the first that is neither null nor empty, so
     * an image with only middle_url and url set yields middle_url. A null or empty list, an i at
     * or past the end, or an image with every field empty gives null, and a negative i makes
     * list.get throw.
     */
    public static String getFirstImageUrl(int i, List<Feed.Img> list) {
        if (list == null || list.isEmpty() || i >= list.size()) {
            return null;
        }
        Feed.Img img = list.get(i);
        if (!TextUtils.isEmpty(img.getCellular_img())) {
            return img.getCellular_img();
        }
        if (!TextUtils.isEmpty(img.getSmall_img())) {
            return img.getSmall_img();
        }
        if (!TextUtils.isEmpty(img.getCellular_url())) {
            return img.getCellular_url();
        }
        if (!TextUtils.isEmpty(img.getSmall_url())) {
            return img.getSmall_url();
        }
        if (!TextUtils.isEmpty(img.getMiddle_url())) {
            return img.getMiddle_url();
        }
        if (!TextUtils.isEmpty(img.getUrl())) {
            return img.getUrl();
        }
        if (TextUtils.isEmpty(img.getBig_url())) {
            return null;
        }
        return img.getBig_url();
    }
}
