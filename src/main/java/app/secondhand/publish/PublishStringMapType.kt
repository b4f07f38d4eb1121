package app.secondhand.publish

import token.MapTypeToken

/**
 * Type token that keeps the String-to-String map type for publish parameters.
 */
class PublishStringMapType : MapTypeToken<HashMap<String, String>>()
