// Stand-in for Aliyun HTTPDNS (com.aliyun.ams:alicloud-android-httpdns), not served and bound to Aliyun's servers:
// the service region.
package com.alibaba.sdk.android.httpdns;

public enum Region { DEFAULT, HK, SG, DE, US }
