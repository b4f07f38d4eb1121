/*
 * Wraps one private SharedPreferences file as a lazily created singleton opened through
 * GdidContext.appContext, which must be set before the first getInstance call. Getters return
 * defaults, some derived from GdidConstants, when nothing is stored. Several setters drop
 * out-of-range values before writing. Every write goes through a single shared Editor and is
 * committed at once with commit(). getConfigJson returns stored Base64 config text decoded, or a
 * JSON default built in place.
 */
package com.baidu.xclient.gdid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.xclient.gdid.constants.GdidConstants;
import com.baidu.xclient.gdid.util.ErrorLogger;

import org.json.JSONObject;

/**
 * 存储工具
 */
public class GdidPrefs {

    /**
     * volatile for the double-checked locking in getInstance.
     */
    public static volatile GdidPrefs instance = null;

    public SharedPreferences prefs;
    /**
     * A single Editor is reused for all writes, and each put is committed at once, so no change
     * stays pending between calls.
     */
    public SharedPreferences.Editor editor;

    /**
     * Read only when the singleton is constructed, so changing it after the first getInstance has
     * no effect.
     */
    public static String prefName = "";

    public GdidPrefs() {
        // A null GdidContext.appContext makes this throw, and getInstance propagates the
        // exception.
        prefs = GdidContext.appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static GdidPrefs getInstance() {
        if (instance == null) {
            synchronized (GdidPrefs.class) {
                if (instance == null) {
                    instance = new GdidPrefs();
                }
            }
        }
        return instance;
    }

    public void setRetryCount(int value) {
        // Values <= 0, including the -1 absence marker from ConfigSyncer, are ignored.
        if (value <= 0) return;
        putIntPref("", value);
    }

    public int getRetryCount() {
        return getIntPref("", 0);
    }

    public void setCountC(int value) {
        if (value <= 0) return;
        putIntPref("", value);
    }

    public int getRetryWindow() {
        return getIntPref("", 0);
    }

    public void setRetryDelay(long value) {
        if (value <= 0) return;
        putLongPref("", value);
    }

    public void setSyncInterval(long value) {
        if (value <= 0) return;
        putLongPref("", value);
    }

    public void setAutoUploadEnabled(int value) {
        // 0 stores false and any positive value stores true; for example, 2 gives true.
        if (value < 0) return;
        putBooleanPref("", value != 0);
    }

    public void setLocationEnabled(int value) {
        if (value < 0) return;
        putBooleanPref("", value != 0);
    }

    public long getCacheDuration() {
        // DEFAULT_CACHE_DURATION applies only while nothing is stored.
        return getLongPref("", GdidConstants.DEFAULT_CACHE_DURATION);
    }

    public void setCacheTimeout(long value) {
        if (value <= 0) return;
        putLongPref("", value);
    }

    public String getConfigJson() {
        String value = getStringPref("", "");
        if (!TextUtils.isEmpty(value)) {
            // Decoded with NO_PADDING and turned into a String with the platform default charset.
            return new String(Base64.decode(value, Base64.NO_PADDING));
        }

        JSONObject object = new JSONObject();
        try {
            object.put("", 1);
            object.put("", 1);
            object.put("", "");
            object.put("", 1);
            object.put("", 0);
            object.put("", 1);
            object.put("", 1);
            object.put("", 0);
            object.put("", 20);
            object.put("", 20);
            object.put("", 0);
            object.put("", 0);
            object.put("", 20);
            object.put("", 0);
            object.put("", 0);
            object.put("", 0);
            object.put("", "");
            object.put("", "");
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        return object.toString();
    }

    public void saveConfigJson(JSONObject value) {
        // A null object is stored as the empty string.
        putStringPref("", value == null ? "" : value.toString());
    }

    public void setCountD(int value) {
        // Accepts 0, unlike setCountC, which requires a positive value.
        if (value < 0) return;
        putIntPref("", value);
    }

    public boolean isEnabled() {
        return getBooleanPref("", false);
    }

    public void toggleFlag() {
        // Reads and then writes in two steps, so two concurrent toggles can cancel each other out.
        putBooleanPref("", !isEnabled());
    }

    public long getLastSyncTime() {
        return getLongPref("", 0);
    }

    public void setSyncTime(long value) {
        putLongPref("", value);
    }

    public long getCacheExpiry() {
        return getLongPref("", GdidConstants.BASE_INTERVAL);
    }

    public long getLastUploadTime() {
        return getLongPref("", 0);
    }

    public void setLastUploadTime(long value) {
        putLongPref("", value);
    }

    public long getMaxCacheAge() {
        // Defaults to twelve BASE_INTERVALs.
        return getLongPref("", GdidConstants.BASE_INTERVAL * 12);
    }

    public String getCachedId() {
        return getStringPref("", "");
    }

    public void setCachedIdD(String value) {
        putStringPref("", value);
    }

    public String getCachedSignature() {
        return getStringPref("", "");
    }

    public String getCachedToken() {
        return getStringPref("", "");
    }

    public String getCachedKey() {
        return getStringPref("", "");
    }

    public String getCachedStamp() {
        return getStringPref("", "");
    }

    public String getCachedSeed() {
        return getStringPref("", "");
    }

    public void setCachedSeed(String value) {
        putStringPref("", value);
    }

    public boolean isModeThree() {
        // The mode defaults to 3, so with nothing stored all three mode checks are true. Example:
        // a stored 1 makes only isModeOneOrThree true.
        return getModeValue() == 3;
    }

    public boolean isModeOneOrThree() {
        int value = getModeValue();
        return value == 3 || value == 1;
    }

    public boolean isModeTwoOrThree() {
        int value = getModeValue();
        return value == 3 || value == 2;
    }

    public int getModeValue() {
        return getIntPref("", 3);
    }

    public String getCachedName() {
        return getStringPref("", "");
    }

    public int getStatusY() {
        return getIntPref("", 0);
    }

    public int getStatusZ() {
        return getIntPref("", 0);
    }

    public void setStatusA(int value) {
        // Writes unconditionally. ConfigSyncer does any filtering before calling it.
        putIntPref("", value);
    }

    public void setFlagA(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagB(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagC(boolean value) {
        putBooleanPref("", value);
    }

    public void setStatusG(int value) {
        putIntPref("", value);
    }

    public void setFlagG(boolean value) {
        putBooleanPref("", value);
    }

    public void setStatusH(int value) {
        putIntPref("", value);
    }

    public void setFlagH(boolean value) {
        putBooleanPref("", value);
    }

    public void setStatusI(int value) {
        putIntPref("", value);
    }

    public void setFlagI(boolean value) {
        putBooleanPref("", value);
    }

    public void setStatusJ(int value) {
        putIntPref("", value);
    }

    public void setFlagJ(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagK(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagL(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagE(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagF(boolean value) {
        putBooleanPref("", value);
    }

    public void setFlagD(boolean value) {
        putBooleanPref("", value);
    }

    public void setCachedSecret(String value) {
        putStringPref("", value);
    }

    public void setCachedStamp(String value) {
        putStringPref("", value);
    }

    public void setCachedToken(String value) {
        putStringPref("", value);
    }

    public void setCachedKey(String value) {
        putStringPref("", value);
    }

    public void setCachedSignature(String value) {
        putStringPref("", value);
    }

    public void setCachedName(String value) {
        putStringPref("", value);
    }

    public long getFirstSeenTime() {
        return getLongPref("", 0);
    }

    public long getUploadCooldown() {
        // Defaults to eight BASE_INTERVALs; ConfigSyncer.fetchIfStale compares elapsed time
        // against it.
        return getLongPref("", GdidConstants.BASE_INTERVAL * 8);
    }

    public void setUploadCooldown(long value) {
        putLongPref("", value);
    }

    public long getSessionStart() {
        return getLongPref("", 0);
    }

    public String getCachedPayloadHash() {
        return getStringPref("", "");
    }

    public void setCachedPayloadHash(String value) {
        putStringPref("", value);
    }

    public void setLastCheckTime(long value) {
        putLongPref("", value);
    }

    public void setSessionStart(long value) {
        // Values <= 0 are ignored, so a missing "2" in section "6" keeps the stored value.
        if (value <= 0) return;
        putLongPref("", value);
    }

    public final void putBooleanPref(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit() writes synchronously and returns a success flag, which is discarded here.
        editor.commit();
    }

    public final boolean getBooleanPref(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void putStringPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public final String getStringPref(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putLongPref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public final long getLongPref(String key, long defaultValue) {
        // SharedPreferences throws ClassCastException if the stored value under the key is of
        // another type.
        return prefs.getLong(key, defaultValue);
    }

    public final void putIntPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public final int getIntPref(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

}
