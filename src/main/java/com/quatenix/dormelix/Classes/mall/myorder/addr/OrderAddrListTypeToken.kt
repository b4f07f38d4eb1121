/*
 * Gson type token for a list of OrderAddrModel, used when parsing addressList.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import com.google.gson.reflect.TypeToken

class OrderAddrListTypeToken : TypeToken<ArrayList<OrderAddrModel?>?>()
