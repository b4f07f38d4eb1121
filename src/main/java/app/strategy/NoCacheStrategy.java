/*
 * Refuses caching for every resource. instance is the shared validator, and nullFactory is a
 * provider that always hands out that validator.
 */
package app.strategy;

import com.bumptech.glide.request.transition.Transition.ViewAdapter;

public final class NoCacheStrategy implements CacheValidator {
    public static final NoCacheStrategy instance = new NoCacheStrategy();
    public static final EmptyStrategyFactory nullFactory = new EmptyStrategyFactory();

    @Override
    public final boolean shouldCache(Object bean, ViewAdapter target) {
        return false;
    }
}
