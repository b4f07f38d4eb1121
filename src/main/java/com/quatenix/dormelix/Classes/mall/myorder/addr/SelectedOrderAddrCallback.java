/*
 * Callback through which a chosen order address is passed back to whoever asked for it.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr;

public interface SelectedOrderAddrCallback {
    /**
     * 选中地址的回调
     */
    void onAddressSelected(OrderAddrModel orderAddrModel);
}
