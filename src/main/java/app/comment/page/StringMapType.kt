package app.comment.page

import token.MapTypeToken

/**
 * Type token that keeps the String-to-String map type for parsing.
 */
class StringMapType : MapTypeToken<HashMap<String, String>>()
