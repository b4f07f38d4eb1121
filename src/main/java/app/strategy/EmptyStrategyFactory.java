package app.strategy;

import load.ImageSource;

/**
 * Hands back the no-cache validator for every source, so nothing is cached.
 */
public final class EmptyStrategyFactory implements CacheStrategyProvider {

    @Override
    public final CacheValidator strategyFor(ImageSource dataSource) {
        return NoCacheStrategy.instance;
    }
}
