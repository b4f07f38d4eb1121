// Stand-in for ShareSDK (MobTech cn.sharesdk), not served and bound to MobTech's servers: it keeps one Platform
// per name for the platforms that the project names.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static Map<String, Platform> platforms;

    public static synchronized void initSDK(Context context) {
        if (platforms == null) {
            platforms = new LinkedHashMap<>();
            for (Platform platform : new Platform[]{new QQ(), new QZone(), new Wechat(), new WechatMoments(), new SinaWeibo()}) {
                platforms.put(platform.getName(), platform);
            }
        }
    }

    public static synchronized Platform getPlatform(String name) {
        initSDK(null);
        return platforms.get(name);
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }

    public static synchronized Platform[] getPlatformList() {
        initSDK(null);
        return platforms.values().toArray(new Platform[0]);
    }
}
