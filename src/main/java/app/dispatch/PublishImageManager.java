package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The one store of the publish screens' image cache settings. Its config stays null until a cache
 * is set up; ProjectApplication.onTrimMemory then hands the config's two listener lists a
 * MonthItemClickListener.
 */
public final class PublishImageManager {
    private static final PublishImageManager INSTANCE = new PublishImageManager();

    public Config config;

    private PublishImageManager() {
    }

    public static PublishImageManager getInstance() {
        return INSTANCE;
    }

    /** The listeners told when the cache settings change and when memory is trimmed. */
    public static final class Config {
        public final List<MonthItemClickListener> onChanged = new ArrayList<>();
        public final List<MonthItemClickListener> onTrim = new ArrayList<>();
    }
}
