/*
 * Wait-state hooks: start before sharing, completed on result or cancel, close on error.
 */
package com.quatenix.dormelix.common.share;

public interface ShareWaitInterface {
    void onShareStart();

    void onShareCompleted();

    void closeWaitingDialog();

}
