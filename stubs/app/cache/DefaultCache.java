// Stand-in for PrivacySentry (com.github.allenymt.PrivacySentry), JitPack-only: the sentry's disk cache, under the name
// the app's code gives it (com.yl.lib.sentry.hook.c_2.f makes one; app.cache.DefaultCacheFactory too). Values go to the
// "sentry" SharedPreferences of the sentry's application, where BaseHelper.getPrivacyValue reads them.
package app.cache;

import android.content.Context;

import com.yl.lib.sentry.hook.c_2;

public class DefaultCache {

    public void put(String key, String value) {
        Context context = c_2.a();
        if (context == null) {
            return;
        }
        context.getSharedPreferences("sentry", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
