// Stand-in for ShareSDK's QQ platform (MobTech cn.sharesdk), not served and bound to its client app: the platform
// under its name; see Platform for what share and sign-in report.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
