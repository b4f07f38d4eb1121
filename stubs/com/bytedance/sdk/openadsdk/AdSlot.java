// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:mediation-sdk), served only by Bytedance's repository and built on native code and ad servers: an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private String userId;
        private String userData;
        private int orientation;
        private int width;
        private int height;
        private TTAdLoadType loadType;

        public Builder setCodeId(String value) {
            codeId = value;
            return this;
        }

        public Builder setUserID(String value) {
            userId = value;
            return this;
        }

        public Builder setUserData(String value) {
            userData = value;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            width = widthPx;
            height = heightPx;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType value) {
            loadType = value;
            return this;
        }

        /**
         * build keeps only the code id; the other builder settings are dropped here, while the
         * real AdSlot keeps them for the ad request.
         */
        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
