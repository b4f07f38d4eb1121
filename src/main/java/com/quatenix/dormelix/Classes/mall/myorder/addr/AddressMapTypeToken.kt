/*
 * Gson type token that captures the generic HashMap of nullable strings for deserialization.
 */
package com.quatenix.dormelix.Classes.mall.myorder.addr

import com.google.gson.reflect.TypeToken

class AddressMapTypeToken : TypeToken<HashMap<String?, String?>?>()
