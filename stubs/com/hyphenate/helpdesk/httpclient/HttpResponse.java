// Stand-in for the Easemob kefu SDK's HTTP response (com.hyphenate.helpdesk.httpclient, kefu-sdk), which is not
// served: the status code and the body text of a finished request.
package com.hyphenate.helpdesk.httpclient;

public class HttpResponse {

    private final int statusCode;
    private final String body;

    HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** Appends the body text to out. */
    public void read(StringBuffer out) {
        out.append(body);
    }
}
