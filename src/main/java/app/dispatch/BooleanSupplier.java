package app.dispatch;

import cache.AppCache;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument function whose kind selects what it supplies: 9 the mall's goods categories from
 * the init config, 15 whether the user turned the privacy agreement down (then location counts as
 * already asked, so no permission prompt follows).
 */
public final class BooleanSupplier implements Function0 {
    public final int kind;

    public BooleanSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 9) {
            return AppInitConfig.getInitInfoModel().getStore().getCates();
        }
        return AppCache.mmkv.getBoolean("is_reject_privacy_mode", false);
    }
}
