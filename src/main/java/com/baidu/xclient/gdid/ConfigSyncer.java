/*
 * Fetches a remote configuration with RemoteConfigRequest and copies its fields into GdidPrefs.
 * init must run first, because fetchAndApplyConfig reads the stored Context for its readiness and
 * network checks. fetchIfStale skips the request until the upload cooldown has passed since the
 * first-seen time. The response has numbered top-level sections: "1" a status number, "2" a flag
 * object, "6" durations scaled by GdidConstants.TIME_UNIT, and "7" counters and switches. The
 * strings "3", "4" and "8" are applied only when "5" differs from the local payload hash. Every
 * exception goes to ErrorLogger.
 */
package com.baidu.xclient.gdid;

import android.content.Context;
import android.util.Base64;

import com.baidu.mshield.core.network.NetworkChecker;
import com.baidu.xclient.gdid.constants.GdidConstants;
import com.baidu.xclient.gdid.net.RemoteConfigRequest;
import com.baidu.xclient.gdid.util.ErrorLogger;

import org.json.JSONObject;

/**
 * 远程配置 同步器
 */
public class ConfigSyncer {

    public Context context;

    public static volatile ConfigSyncer instance = null;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully built instance.
     */
    public static ConfigSyncer getInstance() {
        if (instance == null) {
            synchronized (ConfigSyncer.class) {
                if (instance == null) {
                    instance = new ConfigSyncer();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        fetchIfStale();
    }

    public void fetchIfStale() {
        GdidPrefs gdidPrefs = GdidPrefs.getInstance();
        long installTime = gdidPrefs.getFirstSeenTime();
        long delayTime = gdidPrefs.getUploadCooldown();
        // Example: with nothing stored, the first-seen time reads 0, so the elapsed time far
        // exceeds the default cooldown of eight BASE_INTERVALs and the fetch runs.
        if (System.currentTimeMillis() - installTime < delayTime) {
            return;
        }

        // 请求远程同步配置
        fetchAndApplyConfig();
    }

    public final void fetchAndApplyConfig() {
        try {
            if (!ErrorLogger.isReady(context) || !NetworkChecker.isConnected(context)) {
                return;
            }

            RemoteConfigRequest remoteConfigRequest = new RemoteConfigRequest(context, null);
            String contents = remoteConfigRequest.fetch();
            // Null means the fetch failed, so the last check time is left alone. An empty body
            // still counts as a completed check.
            if (contents == null) {
                return;
            }

            // 设置本次检查时间
            GdidPrefs.getInstance().setLastCheckTime(System.currentTimeMillis());

            if ("".equals(contents)) {
                return;
            }

            int intValue;
            String stringValue;
            JSONObject json = new JSONObject(contents);
            // A missing "1" is stored as status 1.
            intValue = json.optInt("1", 1);
            GdidPrefs.getInstance().setStatusA(intValue); // 设置状态

            JSONObject subObj1 = json.optJSONObject("2");
            if (subObj1 != null) {
                // A missing or non-numeric entry reads as 0. It passes the >= 0 test, but
                // setSyncInterval ignores values <= 0. Example: 3 is stored as 3 * TIME_UNIT.
                long longValue = subObj1.optLong("");
                if (longValue >= 0) {
                    long value = longValue * GdidConstants.TIME_UNIT;
                    GdidPrefs.getInstance().setSyncInterval(value);
                }
                // -1 marks the entry as absent. Any other value than 1, such as 2, clears the
                // flag.
                intValue = subObj1.optInt("", -1);
                if (intValue != -1) {
                    if (intValue == 1) {
                        GdidPrefs.getInstance().setFlagA(true);
                    } else {
                        GdidPrefs.getInstance().setFlagA(false);
                    }
                }
                intValue = subObj1.optInt("", -1);
                if (intValue != -1) {
                    if (intValue == 1) {
                        GdidPrefs.getInstance().setFlagB(true);
                    } else {
                        GdidPrefs.getInstance().setFlagB(false);
                    }
                }
                intValue = subObj1.optInt("", -1);
                // Here only 1 or 0 change the flag. Any other value leaves the stored one as it
                // was.
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagC(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagC(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue != -1) {
                    if (intValue == 1) {
                        GdidPrefs.getInstance().setFlagG(true);
                    } else {
                        GdidPrefs.getInstance().setFlagG(false);
                    }
                }
                intValue = subObj1.optInt("", -1);
                if (intValue != -1) {
                    if (intValue == 1) {
                        GdidPrefs.getInstance().setFlagI(true);
                    } else {
                        GdidPrefs.getInstance().setFlagI(false);
                    }
                }
                stringValue = subObj1.optString("", "-1");
                if (!stringValue.equals("-1")) {
                    GdidPrefs.getInstance().setCachedSecret(stringValue);
                }
                // The whole "2" object is saved as unpadded Base64 text, the NO_PADDING form that
                // GdidPrefs.getConfigJson decodes.
                String encode = Base64.encodeToString(subObj1.toString().getBytes(), Base64.NO_PADDING);
                GdidPrefs.getInstance().setCachedStamp(encode);

                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagH(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagH(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagJ(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagJ(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagK(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagK(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagL(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagL(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagE(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagE(false);
                }
                intValue = subObj1.optInt("", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagF(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagF(false);
                }
                intValue = subObj1.optInt("aa", -1);
                if (intValue == 1) {
                    GdidPrefs.getInstance().setFlagD(true);
                } else if (intValue == 0) {
                    GdidPrefs.getInstance().setFlagD(false);
                }
            }

            JSONObject subObj2 = json.optJSONObject("6");
            if (subObj2 != null) {
                // Missing entries read 0, and the setters ignore values <= 0, so absent entries
                // leave stored durations untouched. Example: "1": 5 stores 5 * TIME_UNIT.
                intValue = subObj2.optInt("1", 0);
                GdidPrefs.getInstance().setRetryDelay(intValue * GdidConstants.TIME_UNIT);
                intValue = subObj2.optInt("2", 0);
                GdidPrefs.getInstance().setSessionStart(intValue * GdidConstants.TIME_UNIT);
                intValue = subObj2.optInt("4", 0);
                GdidPrefs.getInstance().setCacheTimeout(intValue * GdidConstants.TIME_UNIT);
            }

            JSONObject subObj4 = json.optJSONObject("7");
            if (subObj4 != null) {
                // -1 marks absence. The boolean setters and setCountD drop negatives, while
                // setRetryCount and setCountC also drop 0.
                intValue = subObj4.optInt("", -1);
                GdidPrefs.getInstance().setAutoUploadEnabled(intValue);

                intValue = subObj4.optInt("", -1);
                GdidPrefs.getInstance().setRetryCount(intValue);

                intValue = subObj4.optInt("", -1);
                GdidPrefs.getInstance().setCountC(intValue);
                intValue = subObj4.optInt("", -1);
                GdidPrefs.getInstance().setCountD(intValue);
                intValue = subObj4.optInt("", -1);
                GdidPrefs.getInstance().setLocationEnabled(intValue);
            }

            // optString returns "" for a missing "5", so an empty local value also counts as a
            // match.
            stringValue = json.optString("5");
            String local = GdidPrefs.getInstance().getCachedPayloadHash();
            if (!local.equals(stringValue)) {
                GdidPrefs.getInstance().setCachedName(stringValue);
                String id = json.optString("3", "");
                String secret = json.optString("4", "");
                String stamp = json.optString("8", "");
                GdidPrefs.getInstance().setCachedToken(id);
                GdidPrefs.getInstance().setCachedKey(secret);
                GdidPrefs.getInstance().setCachedSignature(stamp);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

}
