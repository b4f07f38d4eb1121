// Stand-in for Aliyun HTTPDNS (com.aliyun.ams:alicloud-android-httpdns), not served and bound to Aliyun's servers:
// the settings handed to HttpDns.init.
package com.alibaba.sdk.android.httpdns;

public class InitConfig {

    public final Region region;
    public final boolean enableHttps;
    public final int timeoutMillis;
    public final boolean enableCacheIp;
    public final boolean enableExpiredIp;

    /**
     * The values are only kept. HttpDns here resolves nothing, so region, HTTPS, timeout and cache
     * settings never change a lookup, as they do in the real SDK.
     */
    private InitConfig(Builder builder) {
        region = builder.region;
        enableHttps = builder.enableHttps;
        timeoutMillis = builder.timeoutMillis;
        enableCacheIp = builder.enableCacheIp;
        enableExpiredIp = builder.enableExpiredIp;
    }

    public static class Builder {
        private Region region = Region.DEFAULT;
        private boolean enableHttps;
        private int timeoutMillis = 2000;
        private boolean enableCacheIp;
        private boolean enableExpiredIp;

        public Builder setRegion(Region value) {
            region = value;
            return this;
        }

        public Builder setEnableHttps(boolean value) {
            enableHttps = value;
            return this;
        }

        public Builder setTimeoutMillis(int value) {
            timeoutMillis = value;
            return this;
        }

        public Builder setEnableCacheIp(boolean value) {
            enableCacheIp = value;
            return this;
        }

        public Builder setEnableExpiredIp(boolean value) {
            enableExpiredIp = value;
            return this;
        }

        public InitConfig build() {
            return new InitConfig(this);
        }
    }
}
