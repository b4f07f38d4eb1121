package com.quatenix.dormelix.Classes.mall.myorder.addr

import pc.MapTypeToken

/**
 * Supplies the list type Gson needs to parse addressList into models.
 */
class OrderAddrListTypeToken : MapTypeToken<ArrayList<OrderAddrModel?>?>()
