package app.strategy;

import load.ImageSource;

/**
 * Picks which cache validator applies to data coming from a given source.
 */
public interface CacheStrategyProvider {
    CacheValidator strategyFor(ImageSource source);
}
