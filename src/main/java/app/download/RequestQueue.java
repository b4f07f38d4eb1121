/*
 * Queue of DownloadRequest objects built on ConcurrentLinkedQueue, so offers and polls from
 * several threads need no locking. The Object-typed contains and remove accept null or a
 * DownloadRequest and forward to typed overloads that call the superclass. Objects of other types
 * return false without a scan.
 */
package app.download;

import com.umeng.analytics.pro.a0_2;

import java.util.concurrent.ConcurrentLinkedQueue;

import request.DownloadRequest;

public final class RequestQueue extends ConcurrentLinkedQueue<DownloadRequest> {
    public boolean contains(DownloadRequest downloadRequest) {
        return super.contains((Object) downloadRequest);
    }

    @Override
    public final boolean contains(Object element) {
        // Null is let through here, and the superclass answers false for it.
        if (element == null || element instanceof DownloadRequest) {
            if (element == null || element instanceof DownloadRequest) {
                return contains((DownloadRequest) element);
            }
            a0_2.reportUnsupported();
            return false;
        }
        return false;
    }

    /**
     * Calling super.size() skips the size override, so the two methods do not recurse. The
     * superclass walks every node to count, so this is linear in queue length.
     */
    public int getSize() {
        return super.size();
    }

    public boolean remove(DownloadRequest downloadRequest) {
        return super.remove((Object) downloadRequest);
    }

    @Override
    public final boolean remove(Object element) {
        // A non-DownloadRequest argument returns false and leaves the queue unchanged.
        if (element == null || element instanceof DownloadRequest) {
            if (element == null || element instanceof DownloadRequest) {
                return remove((DownloadRequest) element);
            }
            a0_2.reportUnsupported();
            return false;
        }
        return false;
    }

    @Override
    public final int size() {
        return getSize();
    }
}
