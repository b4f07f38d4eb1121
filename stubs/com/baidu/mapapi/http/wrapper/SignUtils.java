// Stand-in for the request signing of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and native):
// the MD5 (hex) of the request's and the device's parameters as one query string sorted by name, the values
// URL-encoded when asked (form inferred; the SDK's own secret is not held here).
package com.baidu.mapapi.http.wrapper;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    public static String signParams(Map<String, String> params, Map<String, String> base, boolean encode) throws Exception {
        Map<String, String> all = new TreeMap<>(base);
        all.putAll(params);
        all.remove("sign");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(value, "UTF-8") : value);
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(query.toString().getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
