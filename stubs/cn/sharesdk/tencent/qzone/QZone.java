// Stand-in for ShareSDK's QZone platform (MobTech cn.sharesdk), not served and bound to its client app: the platform
// under its name; see Platform for what share and sign-in report.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
