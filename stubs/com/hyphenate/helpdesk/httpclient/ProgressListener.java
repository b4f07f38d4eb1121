// Stand-in for the Easemob kefu SDK's download progress callback (com.hyphenate.helpdesk.httpclient, kefu-sdk),
// which is not served: told the percentage of a download written so far.
package com.hyphenate.helpdesk.httpclient;

public interface ProgressListener {
    void loadProgress(long percent);
}
