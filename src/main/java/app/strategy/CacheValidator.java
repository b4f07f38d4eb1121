/*
 * Decides from a resource and a ViewAdapter whether to cache it.
 */
package app.strategy;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public interface CacheValidator {
    boolean shouldCache(Object resource, ViewAdapter key);
}
