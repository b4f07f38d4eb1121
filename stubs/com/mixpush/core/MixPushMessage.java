// Stand-in for MixPush (com.mixpush.core), JitPack-only and built on the phone makers' push services: a pushed
// message as the receivers hand it on.
package com.mixpush.core;

public class MixPushMessage {

    private String platform;
    private String title;
    private String description;
    private String payload;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
