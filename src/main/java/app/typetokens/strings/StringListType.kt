package app.typetokens.strings

import java.util.ArrayList
import typetoken.MapTypeToken

/**
 * Subclassing keeps the generic element type at runtime, so Gson can build a string list.
 */
class StringListType : MapTypeToken<ArrayList<String?>?>()
