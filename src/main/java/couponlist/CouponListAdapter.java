package couponlist;

import adapters.PagingBindingAdapter;

/**
 * The adapter of CouponsFragment's coupon list; FishingPondListItemBinder (which 1) binds its rows
 * with the coupon binder of each row's layout.
 */
public class CouponListAdapter extends PagingBindingAdapter {
}
