// Stand-in for a helper class that the build tool of the Baidu Location SDK (com.baidu.lbsyun:BaiduMapSDK_Location,
// not served) merged under the scrambled name com.baidu.location.f.m_2; its caller uses B(..) to close an
// ExecutorService: shut it down and wait until its tasks end, keeping an interrupt for the caller.
package com.baidu.location.f;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class m_2 {

    private m_2() {
    }

    public static void B(ExecutorService executor) {
        if (executor.isTerminated()) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
