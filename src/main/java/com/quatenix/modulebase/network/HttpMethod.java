/*
 * Source-only int codes for the request method: GET is 1 and POST is 2.
 */
package com.quatenix.modulebase.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HttpMethod {
    int GET = 1;
    int POST = 2;
}
