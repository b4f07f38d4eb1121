package app.order

import token.MapTypeToken
import java.util.HashMap

/**
 * Keeps the string-to-string map type for generic deserialization.
 */
class StringMapTypeToken : MapTypeToken<HashMap<String, String>>()
