/*
 * Receives download progress as bytes written so far and total length.
 */
package com.welrinix.okhttp;

public interface ProgressCallback {
    void onProgress(long progress,long max);
}
