package app.fishing.edit

import typetoken.MapTypeToken

/**
 * Captures HashMap<String, String> as a full generic type for deserialization.
 */
class StringMapTypeAltToken : MapTypeToken<HashMap<String, String>>()
