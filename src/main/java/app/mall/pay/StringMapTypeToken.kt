package app.mall.pay

import typetoken.MapTypeToken

/**
 * Captures HashMap<String, String> as a full generic type for deserialization.
 */
class StringMapTypeToken : MapTypeToken<HashMap<String, String>>()
