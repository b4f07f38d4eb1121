/*
 * Holds the one order address an action refers to. @Keep stops shrinking tools from removing or
 * renaming the field.
 */
package com.quatenix.dormelix.ui.svip.applyparts.bean;

import androidx.annotation.Keep;

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel;

@Keep
public class DeleteAddr {
    public OrderAddrModel orderAddrModel;
}
