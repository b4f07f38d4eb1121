// Stand-in for the constants of the Baidu security module's device-id part (gdid, shipped inside Baidu's LBS AARs,
// not served): the time units its remote config and preferences count in (values inferred: one hour; a day's cache).
package com.baidu.xclient.gdid.constants;

public class GdidConstants {

    /** The unit the remote config's intervals are given in. */
    public static final long TIME_UNIT = 60 * 60 * 1000L;

    /** The unit of the preferences' default intervals. */
    public static final long BASE_INTERVAL = 60 * 60 * 1000L;

    public static final long DEFAULT_CACHE_DURATION = 24 * BASE_INTERVAL;
}
