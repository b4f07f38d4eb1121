// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which the registry does not
// serve: a download's progress, called on the main thread.
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
