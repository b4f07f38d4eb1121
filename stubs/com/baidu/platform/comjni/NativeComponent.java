// Stand-in for the native component base of the Baidu Map SDK (com.baidu.lbsyun:BaiduMapSDK_Map, not served and
// native): a component that creates and disposes of its native side.
package com.baidu.platform.comjni;

public abstract class NativeComponent {

    public abstract long create();

    public abstract int dispose();
}
