package app.secondhand.publish

import token.MapTypeToken

/**
 * Type token that keeps the generic element type of a String list for parsing.
 */
class StringListType : MapTypeToken<ArrayList<String>>()
