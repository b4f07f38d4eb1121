/*
 * Empty final subtype of BaseItem that adds no fields or behavior.
 */
package app.coupons;

import base.BaseItem;

public final class CouponItem extends BaseItem {
}
