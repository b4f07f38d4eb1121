package com.quatenix.dormelix.Classes.mall.myorder.addr

import pc.MapTypeToken

/**
 * Subclass fixing a nullable String-to-String HashMap as the type argument.
 */
class AddressMapTypeToken : MapTypeToken<HashMap<String?, String?>?>()
