/*
 * Holds the maintenance-info response: product thumbnail, name, description, current and maximum
 * quantity, and delivery address. Every field has a default, so no-argument construction works.
 */
package com.quatenix.dormelix.module.order.maintenance

import androidx.annotation.Keep

import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel

@Keep
data class GoodsMaintenanceInfo(var address:OrderAddrModel = OrderAddrModel()
                                ,var desc:String = ""
                                ,var id:Int = 0
                                ,var max_num:Int = 0
                                ,var name:String = ""
                                ,var num:Int = 0
                                ,var thumb:String = "")
