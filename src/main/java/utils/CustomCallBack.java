package utils;

/**
 * Background work for {@link ThreadUtils#execute}: doInBackground runs on a pooled thread, the result or failure
 * comes back on the main thread.
 */
public abstract class CustomCallBack<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
}
