/*
 * Chooses a CacheValidator for each DataSource a resource came from.
 */
package app.strategy;

import com.bumptech.glide.load.DataSource;

public interface CacheStrategyProvider {
    CacheValidator strategyFor(DataSource source);
}
