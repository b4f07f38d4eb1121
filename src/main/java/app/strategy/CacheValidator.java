package app.strategy;

import target.ImageTarget;

/**
 * Decides, per resource and target, whether a loaded result should be kept in cache.
 */
public interface CacheValidator {
    boolean shouldCache(Object resource, ImageTarget key);
}
