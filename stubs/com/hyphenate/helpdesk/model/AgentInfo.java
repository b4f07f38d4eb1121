// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: the agent who sent a received message.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

public class AgentInfo {

    private final String nickname;
    private final String avatar;

    AgentInfo(JSONObject agent) {
        nickname = agent.isNull("userNickname") ? null : agent.optString("userNickname", null);
        avatar = agent.isNull("avatar") ? null : agent.optString("avatar", null);
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
