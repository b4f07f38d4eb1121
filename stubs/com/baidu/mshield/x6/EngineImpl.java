// Stand-in for the engine of the Baidu security module (mshield, shipped inside Baidu's LBS AARs, not served and
// native): no native engine loads here; isUnload records whether it was unloaded.
package com.baidu.mshield.x6;

public class EngineImpl {

    public static volatile boolean isUnload;
}
