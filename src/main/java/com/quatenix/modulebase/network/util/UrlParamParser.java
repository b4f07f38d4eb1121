/*
 * parse takes the text after the first '?', cuts it at '#', splits it on '&' and decodes each name
 * and value with decode. parseParams only delegates to it.
 */
package com.quatenix.modulebase.network.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Reads the query parameters of a url (or scheme link) into a map, decoding names and values; a
 * url without "?" gives an empty map.
 */
public final class UrlParamParser {

    private UrlParamParser() {
    }

    public static HashMap<String, String> parse(String url) {
        HashMap<String, String> params = new HashMap<>();
        if (url == null) {
            return params;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return params;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            // Drops the fragment, so a=1#top leaves a=1.
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            // Empty pieces, as from a=1&&b=2, are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            // A name without '=', such as flag, maps to an empty value, and a repeated name keeps
            // its last value.
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
        return params;
    }

    public static HashMap<String, String> parseParams(String url) {
        return parse(url);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
