package com.google.common.util.concurrent;

/**
 * Whether the in-app customer-service chat may start: its SDK collects device data, so it starts only once the
 * user agreed to the privacy policy.
 */
public final class ChatSwitch {
    private ChatSwitch() {
    }

    public static boolean isEnabled() {
        return UiHelper.isPrivacyAgreed();
    }
}
