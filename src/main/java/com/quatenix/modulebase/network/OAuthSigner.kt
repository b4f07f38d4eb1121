/*
 * Builds OAuth 1.0 HMAC-SHA1 signatures. buildSignedUrl turns a GET url's query into a map, adds
 * request_source and the caller's extras, and signs the map through buildOAuthParams.
 * buildOAuthParams chooses its four values from NetRequests by debugMode and passes them to sign.
 * sign strips earlier OAuth fields, adds fresh ones, builds a sorted base string and stores the
 * Base64 HMAC in oauth_signature.
 */
package com.quatenix.modulebase.network

import android.text.TextUtils
import android.util.Base64
import java.math.BigInteger
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random
import java.util.TreeSet
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The OAuth 1.0 (HMAC-SHA1, x_auth client_auth) signature of the app's API requests, keyed by the app key and
 * secrets NetRequests holds; moved out of the R8-merged PageHelper.
 */
object OAuthSigner {
    /**
     * Tightens URLEncoder's form encoding: '*' becomes %2A, '+' (a space) becomes %20, and %7E
     * becomes '~'. For example, "a b*~" encodes to "a+b*%7E" and comes out as "a%20b%2A~"; null
     * gives "".
     */
    @JvmStatic
    fun percentEncode(s: String?): String {
        if (s == null) {
            return ""
        }
        val encoded = URLEncoder.encode(s, "UTF-8")

        val buffer = StringBuffer(encoded.length)
        var i = 0
        while (i < encoded.length) {
            val focus = encoded[i]
            if (focus == '*') {
                buffer.append("%2A")
            } else if (focus == '+') {
                buffer.append("%20")
            } else if (focus == '%' && i + 1 < encoded.length
                && encoded[i + 1] == '7' && encoded[i + 2] == 'E'
            ) {
                buffer.append('~')
                // Skips the "7E"; together with the loop's i++, the scan moves past the whole %7E.
                i += 2
            } else {
                buffer.append(focus)
            }
            i++
        }
        return buffer.toString()
    }

    // A query value as the url carries it, decoded, so that it is encoded once when the url is rebuilt
    private fun decode(s: String): String = try {
        // A malformed escape such as "%zz" makes URLDecoder throw, and the raw value is kept;
        // "a%20b" becomes "a b" and is encoded again later.
        URLDecoder.decode(s, "UTF-8")
    } catch (e: IllegalArgumentException) {
        s
    }

    // 对GET请求url进行OAuth1.0签名，/html/ url不签名
    @JvmStatic
    fun buildSignedUrl(url: String, extraParams: HashMap<String, String>): String {
        var url: String = url
        // Urls containing /html/ are returned unchanged, with no parameters added.
        if (!url.contains("/html/")) {
            val mapParams = HashMap<String, String>()
            val params: Array<String> = url.split("?").dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (params.size > 1) {
                url = params[0]
                val split: Array<String> =
                    params[1].split("&".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (s in split) {
                    val kk: Array<String> =
                        s.split("=", limit = 2).toTypedArray()
                    var key = kk[0]
                    var value = ""
                    if (kk.size > 1) {
                        value = decode(kk[1])
                    }
                    mapParams.put(key, value)
                }
            }
            mapParams.put("request_source", "web_browser")

            // Extras are added after the url's parameters, so they override both those and
            // request_source when keys match.
            mapParams.putAll(extraParams)

            val oauthParams: HashMap<String, String> = buildOAuthParams("GET", url, mapParams)
            val oauthNames: Set<String> = oauthParams.keys

            val buffer = StringBuffer()
            // Parameters are appended in HashMap order; sign sorts its own copy of the names for
            // the base string.
            for (s in oauthNames) {
                buffer.append(s + "=" + percentEncode(oauthParams.get(s)) + "&")
            }
            // Drops the trailing '&'; the map is never empty here because sign always adds its
            // fields.
            val paramsString = buffer.substring(0, buffer.length - 1)
            url = "$url?$paramsString"
        }
        return url
    }

    // OAuth1.0
    @JvmStatic
    fun buildOAuthParams(
        method: String,
        url: String,
        params: HashMap<String, String>?
    ): HashMap<String, String> = sign(
        method, url, params,
        if (NetRequests.debugMode) NetRequests.baseUrl else NetRequests.baseUrlBackup,
        if (NetRequests.debugMode) NetRequests.imageBaseUrl else NetRequests.uploadUrl,
        NetRequests.h5BaseUrl, NetRequests.socketUrl
    )

    /**
     * The request's parameters with the OAuth 1.0 (x_auth client_auth, HMAC-SHA1) ones added and signed with the
     * given consumer key and secret and the user's token and token secret (the token is left out when empty).
     */
    @JvmStatic
    fun sign(
        method: String,
        url: String,
        params: Map<String, String>?,
        consumerKey: String?,
        consumerSecret: String?,
        token: String?,
        tokenSecret: String?
    ): HashMap<String, String> {
        // A HashMap argument, including a LinkedHashMap, is changed in place and returned; any
        // other map is copied first.
        val signedParams: HashMap<String, String> = params as? HashMap<String, String> ?: HashMap(params ?: emptyMap())
        // Removing earlier fields lets a map be signed again without a stale signature or token
        // entering the new base string.
        signedParams.remove("x_auth_mode")
        signedParams.remove("oauth_token")
        signedParams.remove("oauth_consumer_key")
        signedParams.remove("oauth_signature_method")
        signedParams.remove("oauth_timestamp")
        signedParams.remove("oauth_nonce")
        signedParams.remove("oauth_version")
        signedParams.remove("oauth_signature")
        signedParams.put("x_auth_mode", "client_auth")

        // Milliseconds since the epoch.
        val timestamp = System.currentTimeMillis()
        // The nonce is the decimal of timestamp plus a random int, replaced by its MD5 in hex.
        // BigInteger drops leading zeros, so 31 hex digits get padded to 32. If MD5 is
        // unavailable, the decimal string is kept.
        var nonce = (timestamp + Random().nextInt()).toString()
        try {
            val mis = MessageDigest.getInstance("MD5")
            mis.update((nonce).toByteArray())
            nonce = BigInteger(1, mis.digest()).toString(16)
            if (nonce.length % 2 != 0) {
                nonce = "0" + nonce
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // With a null or empty token, oauth_token is left out and the signing key becomes
        // "secret&".
        if (!TextUtils.isEmpty(token)) {
            signedParams.put("oauth_token", token!!)
        }
        // appKey
        signedParams.put("oauth_consumer_key", consumerKey ?: "")
        signedParams.put("oauth_signature_method", "HMAC-SHA1")
        signedParams.put("oauth_timestamp", timestamp.toString())
        signedParams.put("oauth_nonce", nonce)
        signedParams.put("oauth_version", "1.0")

        val buffer = StringBuffer()
        val keys = TreeSet<String>(signedParams.keys)
        // Names are sorted case-sensitively before being lowercased for output. A "content" key,
        // in any case, is left out of the base string but stays in the returned map.
        for (key in keys) {
            val value: String? = signedParams.get(key)
            if ("content".equals(key, ignoreCase = true)) {
                continue
            }
            if (buffer.isNotEmpty()) {
                buffer.append("&")
            }
            buffer.append(percentEncode(key.lowercase()))
            buffer.append("=")
            buffer.append(percentEncode(value))
        }

        val americanParamsString = buffer.toString()
        // Any query on the url is cut off; only the params map feeds the base string.
        val qmarkPos = url.indexOf("?")
        var schemeHostPath = url
        if (-1 != qmarkPos) {
            schemeHostPath = url.substring(0, qmarkPos)
        }

        // 对URL的Scheme和Host进行小写化并去掉port: scheme://host:port/path
        var slashPos = schemeHostPath.indexOf("/", 8)
        var schemeHost = schemeHostPath.substring(0, slashPos).lowercase()
        val colonPos = schemeHost.indexOf(":", 8)
        if (-1 != colonPos) {
            schemeHost = schemeHost.substring(0, colonPos)
        }
        slashPos = schemeHostPath.indexOf("/", 8)
        val path = schemeHostPath.substring(slashPos)

        val unsignedUrl = schemeHost + path

        // The whole url is lowercased, path included, and the joined parameter string is encoded
        // again. For example, a=1 and b=2 give
        // "GET&https%3A%2F%2Fapi.host%2Fv1%2Fx&a%3D1%26b%3D2".
        val baseString = method + "&" + percentEncode(unsignedUrl.lowercase()) +
                "&" + percentEncode(americanParamsString)

        var o_signature = ""
        val key1 = percentEncode(consumerSecret) + "&" + percentEncode(tokenSecret)
        try {
            val hmacSHA1 = Mac.getInstance("HmacSHA1")
            hmacSHA1.init(SecretKeySpec(key1.toByteArray(), "HmacSHA1"))
            val rawHmac = hmacSHA1.doFinal(baseString.toByteArray())
            // NO_WRAP keeps the signature on one line; if the key is invalid or HMAC-SHA1 is
            // unavailable, the signature stays "".
            o_signature = if ((null != rawHmac) && (rawHmac.isNotEmpty())) {
                Base64.encodeToString(rawHmac, Base64.NO_WRAP)
            } else {
                ""
            }
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
        }
        signedParams.put("oauth_signature", o_signature)

        return signedParams
    }
}
