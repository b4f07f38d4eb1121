/*
 * Source-only int codes choosing a request's host; for NORMAL the caller passes the full URL
 * instead.
 */
package com.quatenix.modulebase.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiPlatform {
    /**
     * 站点api
     */
    int NORMAL = 4;

    int DORMELIX = 1;
    int REDIAO = 2;
    int MAHUA = 3;
}
