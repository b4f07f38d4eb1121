/*
 * Singleton holding the latest unread counts from the "common" block of API responses.
 * HttpTaskResult.parseJson refreshes it each time a response envelope is parsed, and other code
 * reads the public fields.
 */
package com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins;

import org.json.JSONObject;

/**
 * 公共参数的结构
 */
public class ApiCommonData {
    /**
     * 推荐的未读数
     */
    public int recommandCount;

    /**
     * 消息的未读数
     */
    public int smsCount;

    /**
     * 帖子的未读数
     */
    public int postsCount;

    /**
     * 系统的未读数
     */
    public int sysCount;

    /**
     * 是否有数据
     */
    public boolean hasData;

    /**
     * 单例实例
     */
    private static ApiCommonData instance = null;

    protected ApiCommonData() {
        // Exists only to defeat instantiation.
    }

    public static synchronized ApiCommonData getInstance() {
        if (instance == null) {
            instance = new ApiCommonData();
        }
        return instance;
    }

    public void updateFromJson(JSONObject common)
    {
        // A null block leaves the previous counts as they were; a missing key reads as 0 through
        // optInt.
        if(common != null)
        {
            recommandCount = common.optInt("recommand");
            smsCount = common.optInt("sms");
            postsCount = common.optInt("posts");
            sysCount = common.optInt("sys");

            // True when the four counts sum above zero, e.g. 0+2+0+1 = 3 gives true.
            hasData = recommandCount+smsCount+postsCount+sysCount > 0;
        }
    }
}
