package app.typetokens.strings

import java.util.HashMap
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic key and value types at runtime, so Gson can build a string map.
 */
class StringMapType : MapTypeToken<HashMap<String?, String?>?>()
