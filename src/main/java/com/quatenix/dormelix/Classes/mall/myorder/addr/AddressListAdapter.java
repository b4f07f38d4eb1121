/*
 * Subclass of the BRV BindingAdapter that adds no behavior of its own.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

public final class AddressListAdapter extends com.drake.brv.BindingAdapter {

}
