package app.mall.pay

import typetoken.MapTypeToken

/**
 * Same captured type as StringMapTypeToken, declared as its own class.
 */
class StringMapTypeHolder : MapTypeToken<HashMap<String, String>>()
