package com.quatenix.modulebase.network;

/**
 * The setting that points the app at its backend: when the system property dormelix.api.base is
 * set (e.g. http://127.0.0.1:PORT, by the start command and the tests), it replaces the scheme and
 * host of a fixed API URL, keeping the path; otherwise the URL is used as written.
 */
public final class ApiHost {
    private ApiHost() {
    }

    public static String of(String url) {
        String base = System.getProperty("dormelix.api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return base + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
