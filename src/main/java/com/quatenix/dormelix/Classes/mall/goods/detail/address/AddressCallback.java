/*
 * Declares an empty interface with no methods of its own.
 */
package com.quatenix.dormelix.Classes.mall.goods.detail.address;

public interface AddressCallback {
}
