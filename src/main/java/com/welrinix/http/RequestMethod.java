package com.welrinix.http;

/** The HTTP methods that a request executor sends (it compares them as strings). */
public final class RequestMethod {

    public static final String GET = "GET";
    public static final String POST = "POST";

    private RequestMethod() {
    }
}
