// Stand-in for ShareSDK's Wechat platform (MobTech cn.sharesdk), not served and bound to its client app: the platform
// under its name; see Platform for what share and sign-in report.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
