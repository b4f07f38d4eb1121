// Stand-in for the Easemob kefu SDK (com.hyphenate, kefu-sdk), which is not served and talks to Easemob's servers: what the visitor tells the service about themselves.
package com.hyphenate.helpdesk.model;

public class VisitorInfo extends JsonContent {

    VisitorInfo(String initialJson) {
        super(initialJson);
    }

    @Override
    public String getParentName() {
        return "visitor";
    }

    public VisitorInfo nickName(String value) {
        set("userNickname", value);
        return this;
    }

    public VisitorInfo name(String value) {
        set("trueName", value);
        return this;
    }

    public VisitorInfo phone(String value) {
        set("phone", value);
        return this;
    }

    public VisitorInfo description(String value) {
        set("description", value);
        return this;
    }
}
