package com.quatenix.dormelix.module.kefu.config;

import account.ScaffoldLayout;

/**
 * The customer-service (kefu) account of the logged-in user, the same one ChatHelper registers.
 */
public final class KefuAccountConfig {

    private KefuAccountConfig() {
    }

    public static String getUsername() {
        ScaffoldLayout.ensureUserInfo();
        return ScaffoldLayout.userInfo.username;
    }

    public static String getPassword() {
        ScaffoldLayout.ensureUserInfo();
        return ScaffoldLayout.userInfo.password;
    }
}
