// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:mediation-sdk), served only by Bytedance's repository and built on native code and ad servers: the settings handed to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {

    private final String appId;
    private final TTCustomController customController;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean useMediation;
        private boolean allowShowNotify;
        private boolean supportMultiProcess;
        private int titleBarTheme;
        private int[] directDownloadNetworkType;
        private TTCustomController customController;
        private MediationConfig mediationConfig;

        public Builder appId(String value) {
            appId = value;
            return this;
        }

        public Builder appName(String value) {
            appName = value;
            return this;
        }

        public Builder debug(boolean value) {
            debug = value;
            return this;
        }

        public Builder useMediation(boolean value) {
            useMediation = value;
            return this;
        }

        public Builder titleBarTheme(int value) {
            titleBarTheme = value;
            return this;
        }

        public Builder allowShowNotify(boolean value) {
            allowShowNotify = value;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean value) {
            supportMultiProcess = value;
            return this;
        }

        public Builder customController(TTCustomController value) {
            customController = value;
            return this;
        }

        public Builder setMediationConfig(MediationConfig value) {
            mediationConfig = value;
            return this;
        }

        /**
         * build keeps only the app id and the custom controller; the name, debug, mediation,
         * theme, notification, download-network and multi-process settings are dropped here, while
         * the real TTAdConfig keeps each of them for the SDK to read.
         */
        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
