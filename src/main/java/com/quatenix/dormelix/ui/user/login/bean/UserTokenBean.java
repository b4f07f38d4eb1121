/*
 * Plain holder for login token, secret, user id and target fields, kept from shrinking by @Keep.
 */
package com.quatenix.dormelix.ui.user.login.bean;

import androidx.annotation.Keep;

@Keep
public class UserTokenBean {

    public String target;

    public String target_val;

    public String token;

    public String token_secret;

    public String user_id;
}
