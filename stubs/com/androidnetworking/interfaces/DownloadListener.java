// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which the registry does not
// serve: the end of a download, called on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
