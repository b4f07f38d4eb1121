// Stand-in for ShareSDK's SinaWeibo platform (MobTech cn.sharesdk), not served and bound to its client app: the platform
// under its name; see Platform for what share and sign-in report.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
