// Stand-in for ShareSDK (MobTech cn.sharesdk), not served and bound to MobTech's servers and the share clients:
// the listener that a share or sign-in reports to.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
