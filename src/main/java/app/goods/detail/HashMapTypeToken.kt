package app.goods.detail

import typetoken.MapTypeToken
import java.util.HashMap

/**
 * Gives a concrete subclass of MapTypeToken for HashMap<String, String>.
 */
class HashMapTypeToken : MapTypeToken<HashMap<String, String>>()
