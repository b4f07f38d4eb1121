// Stand-in for ShareSDK (MobTech cn.sharesdk), not served and bound to MobTech's servers and the share clients
// (QQ, WeChat, Weibo), which cannot run here: share and sign-in are services that are not rebuilt, so share()
// and authorize() report through the listener the code sets that the platform's client is not installed, and
// the code's own failure path runs.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        private final Map<String, Object> params = new HashMap<>();

        public void set(String key, Object value) {
            params.put(key, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key, Class<T> type) {
            Object value = params.get(key);
            return type.isInstance(value) ? (T) value : null;
        }

        public void setShareType(int type) {
            set("shareType", type);
        }

        public int getShareType() {
            Integer type = get("shareType", Integer.class);
            return type == null ? 0 : type;
        }

        public void setTitle(String value) {
            set("title", value);
        }

        public String getTitle() {
            return get("title", String.class);
        }

        public void setTitleUrl(String value) {
            set("titleUrl", value);
        }

        public void setText(String value) {
            set("text", value);
        }

        public String getText() {
            return get("text", String.class);
        }

        public void setUrl(String value) {
            set("url", value);
        }

        public String getUrl() {
            return get("url", String.class);
        }

        public void setImagePath(String value) {
            set("imagePath", value);
        }

        public String getImagePath() {
            return get("imagePath", String.class);
        }

        public void setImageUrl(String value) {
            set("imageUrl", value);
        }

        public String getImageUrl() {
            return get("imageUrl", String.class);
        }

        public void setSite(String value) {
            set("site", value);
        }

        public String getSite() {
            return get("site", String.class);
        }

        public void setSiteUrl(String value) {
            set("siteUrl", value);
        }

        public String getSiteUrl() {
            return get("siteUrl", String.class);
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener actionListener) {
        listener = actionListener;
    }

    /**
     * The flag is stored but nothing here reads it, so it changes nothing. In ShareSDK, passing
     * true makes sign-in skip the client app and use the platform's web page.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void authorize() {
        notInstalled(ACTION_AUTHORIZING);
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    private void notInstalled(int action) {
        if (listener != null) {
            // The error arrives at once, on the caller's thread, before authorize or share
            // returns. ShareSDK calls the listener later, after the client app or its servers
            // answer.
            listener.onError(this, action, new IllegalStateException(getName() + "ClientNotExistException"));
        }
    }
}
