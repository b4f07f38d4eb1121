// Stand-in for an HTTP library's global settings (RxHttp's plugin settings; RxHttp is not served), under the
// scrambled name its callers use: the OkHttpClient that the library's requests share with Net, and the parameter
// names that are left out where requests are told apart (app.query.PrimitiveTypes reads them).
package app.settings;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public final class ExclusionSettings {

    public static final ExclusionSettings instance = new ExclusionSettings();

    public final List<String> excludedKeys = new ArrayList<>();

    public OkHttpClient okHttpClient;
}
