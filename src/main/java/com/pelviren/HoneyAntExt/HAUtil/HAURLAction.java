package com.pelviren.HoneyAntExt.HAUtil;

import android.content.Context;
import android.net.Uri;

import com.quatenix.dormelix.Classes.Common.ActionCenter.UserProfileAction;

import java.util.HashMap;

/**
 * In-app links such as "fishing://userprofile?uname=..&uid=..": the link's host names the action and its
 * query parameters are handed to the listener registered for it.
 */
public final class HAURLAction {

    public interface HAURLActionCenterListener {
        boolean handleAction(Context context, String key, HashMap<String, String> extra);
    }

    public static final class HAURLActionCenter {
        private static HAURLActionCenter instance;
        private final HashMap<String, HAURLActionCenterListener> actions = new HashMap<>();

        private HAURLActionCenter() {
            actions.put("userprofile", new UserProfileAction());
        }

        public static synchronized HAURLActionCenter getInstance() {
            if (instance == null) {
                instance = new HAURLActionCenter();
            }
            return instance;
        }

        /** Runs the action the link names; false when the link is empty or names no known action. */
        public boolean openURL(Context context, String url) {
            if (url == null) {
                return false;
            }
            Uri uri = Uri.parse(url);
            HAURLActionCenterListener listener = uri.getHost() == null ? null : actions.get(uri.getHost());
            if (listener == null) {
                return false;
            }
            HashMap<String, String> extra = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                extra.put(name, uri.getQueryParameter(name));
            }
            return listener.handleAction(context, uri.getHost(), extra);
        }
    }
}
