/*
 * Source-only int constants for login types, used to mark int values; nothing of the annotation is
 * kept at runtime.
 */
package com.quatenix.dormelix.ui.user.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginType {

    int PHONE = 1;
    int ACCOUNT = 2;
    int WECHAT = 3;
    int QQ = 4;
}
