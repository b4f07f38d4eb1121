// Stand-in for ShareSDK's WechatMoments platform (MobTech cn.sharesdk), not served and bound to its client app: the platform
// under its name; see Platform for what share and sign-in report.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
