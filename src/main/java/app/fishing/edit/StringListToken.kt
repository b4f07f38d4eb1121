package app.fishing.edit

import typetoken.MapTypeToken

/**
 * Captures ArrayList<String> as a full generic type for deserialization.
 */
class StringListToken : MapTypeToken<ArrayList<String>>()
