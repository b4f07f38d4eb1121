/*
 * Holds one shared set of four identifiers (app key, IM service id, tenant id, config id) that
 * callers read and overwrite through getters and setters.
 */
package com.hyphenate.helpdesk.easeui.util;

public class ConfigParam {
    private String mAppKey = "YOUR_APP_KEY";
    private String mIMServiceId = "YOUR_IM_SERVICE_ID";
    private String mTenantId = "YOUR_TENANT_ID";
    private String mConfigId="";

    /**
     * Returns the object held by Instance, so every caller reads and changes the same values.
     */
    public static ConfigParam callConfigParam() {
        return ConfigParam.Instance.getInstance();
    }

    public static class Instance {
        /**
         * The JVM creates this once, when Instance is first initialized.
         */
        private static final ConfigParam sConfigParam = new ConfigParam();

        private Instance() {
        }

        public static ConfigParam getInstance() {
            return sConfigParam;
        }
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getIMServiceId() {
        return mIMServiceId;
    }

    public String getTenantId() {
        return mTenantId;
    }

    public String getConfigId() {
        return mConfigId;
    }

    /**
     * No checks, so any value, null included, is stored and seen by every holder of the shared
     * object.
     */
    public void setAppKey(String appkey) {
        this.mAppKey = appkey;
    }

    public void setIMServiceId(String imserviceId) {
        this.mIMServiceId = imserviceId;
    }

    public void setTenantId(String tenantId) {
        this.mTenantId = tenantId;
    }

    public void setConfigId(String configId) {
        this.mConfigId = configId;
    }
}
