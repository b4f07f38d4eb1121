/*
 * Ignores the DataSource and always returns the shared NoCacheStrategy instance.
 */
package app.strategy;

import com.bumptech.glide.load.DataSource;

public final class EmptyStrategyFactory implements CacheStrategyProvider {

    @Override
    public final CacheValidator strategyFor(DataSource dataSource) {
        return NoCacheStrategy.instance;
    }
}
