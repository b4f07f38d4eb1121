/*
 * Validates and signs abroad place-search requests for five query kinds, then reports the outcome
 * to a SearchCallback. Each search copies its option into a params bean and stamps the time in
 * seconds. It attaches an auth token and a signature built with the device info map, then looks up
 * a cached API object for service 1. Every path that reaches that lookup ends by reporting -6
 * HOST_NOT_EXIST; earlier failures report -3 MISS_PARAM or -2 EMPTY_TOKEN. A null listener makes
 * any search return without doing anything.
 */
package com.baidu.platform.core.poi.abroad;

import android.text.TextUtils;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.http.wrapper.HttpManager;
import com.baidu.mapapi.http.wrapper.SignUtils;
import com.baidu.mapapi.search.common.SearchCallback;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAdministrativeRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceAroundRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceDetailOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlacePolygonRegionOption;
import com.baidu.mapapi.search.poi.abroad.AbroadPlaceSuggestOption;
import com.baidu.mapapi.search.poi.abroad.IAbroadPlaceSearch;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAdministrativeRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadAroundRegionParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceDetailParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPlaceSuggestParams;
import com.baidu.mapapi.search.poi.abroad.bean.AbroadPolygonRegionParams;
import com.baidu.mapsdkplatform.comapi.util.PermissionCheck;
import com.baidu.platform.util.HttpManagerRegistry;

import java.util.HashMap;
import java.util.Map;

public class AbroadPlaceSearcher implements IAbroadPlaceSearch {
    /**
     * Maps an interface Class to the object getOrCreateApi obtained for it. An entry is added only
     * when the registry returned a manager, so a missing manager is looked up again on the next
     * call.
     */
    private final Map cache;

    /**
     * Holds the shared instance, which the JVM creates on first access to INSTANCE, that is, on
     * the first getInstance call. The public constructor still allows separate instances, each
     * with its own cache.
     */
    public static abstract class InstanceHolder {
        static final AbroadPlaceSearcher INSTANCE = new AbroadPlaceSearcher();
    }

    public AbroadPlaceSearcher() {
        this.cache = new HashMap();
    }

    @Override
    public void searchAbroadPlaceSuggestion(AbroadPlaceSuggestOption param, SearchCallback listener) {
        // With no listener there is nowhere to report a result, so the call is dropped without any
        // work.
        if (listener == null) {
            return;
        }
        // Only a null option is rejected here. Unlike the other four searches, an empty query is
        // not checked.
        if (param != null) {
            AbroadPlaceSuggestParams abroadPlaceSuggestParams = new AbroadPlaceSuggestParams();
            abroadPlaceSuggestParams.apply(param);
            // The timestamp is in whole seconds because integer division drops the milliseconds,
            // so 12345678 ms becomes 12345.
            abroadPlaceSuggestParams.setTimestamp(System.currentTimeMillis() / 1000);
            String token = HttpClient.getAuthToken();
            Map<String, String> baseParams = HttpClient.getPhoneInfoRaw();
            // Continues if a token already exists or if PermissionCheck.permissionCheck() returns
            // 0. The check is only evaluated when the token is empty, and any other result reports
            // -2 EMPTY_TOKEN.
            if (!TextUtils.isEmpty(token) || PermissionCheck.permissionCheck() == 0) {
                // The token is read again only on the permission-check path. This picks up a token
                // that became available after that check ran.
                if (TextUtils.isEmpty(token)) {
                    token = HttpClient.getAuthToken();
                }
                abroadPlaceSuggestParams.setToken(token);
                try {
                    // Any exception thrown while signing is reported as -2 EMPTY_TOKEN, the same
                    // code as a missing token, and the method stops there.
                    abroadPlaceSuggestParams.setSign(SignUtils.signParams(abroadPlaceSuggestParams, baseParams, true));
                } catch (Exception e) {
                    listener.failed(-2, "EMPTY_TOKEN");
                    return;
                }
                // Gets or caches the API object for service 1 and hands it to AbroadHelper, which
                // acts only when it is non-null. The callback then receives -6 HOST_NOT_EXIST
                // either way.
                AbroadHelper.callIfNotNull(getOrCreateApi(AbroadPlaceSearchApi.class, 1));
                listener.failed(-6, "HOST_NOT_EXIST");
                return;
            } else {
                listener.failed(-2, "EMPTY_TOKEN");
                return;
            }
        } else {
            listener.failed(-3, "MISS_PARAM");
        }
    }

    public static AbroadPlaceSearcher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A hit returns the cached value even when that value is null, because containsKey is checked
     * rather than the result of get. On a miss, the registry supplies the manager for serviceId
     * and the instance it builds for iface is cached. A null iface or a missing manager returns
     * null and caches nothing.
     */
    private Object getOrCreateApi(Class iface, int serviceId) {
        if (iface == null) {
            return null;
        }
        // Suppose getApiInstance once returned null for iface. The entry still exists, so each
        // later call returns null without asking the registry again.
        if (this.cache.containsKey(iface)) {
            return this.cache.get(iface);
        }
        HttpManager api = HttpManagerRegistry.getInstance().getHttpManager(serviceId);
        if (api != null) {
            Object impl = api.getApiInstance(iface);
            this.cache.put(iface, impl);
            return impl;
        }
        return null;
    }

    @Override
    public void searchAbroadPolygonRegionPlace(AbroadPlacePolygonRegionOption param, SearchCallback listener) {
        if (listener == null) {
            return;
        }
        // Polygon search needs a non-empty query. A null option or an empty query gives -3
        // MISS_PARAM before any token or signing work.
        if (param == null || TextUtils.isEmpty(param.getQuery())) {
            listener.failed(-3, "MISS_PARAM");
            return;
        }
        AbroadPolygonRegionParams abroadPolygonRegionParams = new AbroadPolygonRegionParams();
        abroadPolygonRegionParams.apply(param);
        abroadPolygonRegionParams.setTimestamp(System.currentTimeMillis() / 1000);
        String token = HttpClient.getAuthToken();
        Map<String, String> baseParams = HttpClient.getPhoneInfoRaw();
        // Follows the same token, signature and lookup sequence as the suggestion search,
        // including the second token read when entry came through the permission check.
        if (!TextUtils.isEmpty(token) || PermissionCheck.permissionCheck() == 0) {
            if (TextUtils.isEmpty(token)) {
                token = HttpClient.getAuthToken();
            }
            abroadPolygonRegionParams.setToken(token);
            try {
                // A signing exception is reported as -2 EMPTY_TOKEN, not as a separate signing
                // error.
                abroadPolygonRegionParams.setSign(SignUtils.signParams(abroadPolygonRegionParams, baseParams, true));
            } catch (Exception e) {
                listener.failed(-2, "EMPTY_TOKEN");
                return;
            }
            // When the lookup finishes, the listener always receives -6 HOST_NOT_EXIST, whether or
            // not an API object was found.
            AbroadHelper.callIfNotNull(getOrCreateApi(AbroadPlaceSearchApi.class, 1));
            listener.failed(-6, "HOST_NOT_EXIST");
        } else {
            listener.failed(-2, "EMPTY_TOKEN");
        }
    }

    @Override
    public void searchAbroadPlaceDetail(AbroadPlaceDetailOption param, SearchCallback listener) {
        if (listener == null) {
            return;
        }
        // Detail search is keyed by uids, not a query. A null option or empty uids gives -3
        // MISS_PARAM.
        if (param == null || TextUtils.isEmpty(param.getUids())) {
            listener.failed(-3, "MISS_PARAM");
            return;
        }
        AbroadPlaceDetailParams abroadPlaceDetailParams = new AbroadPlaceDetailParams();
        abroadPlaceDetailParams.apply(param);
        abroadPlaceDetailParams.setTimestamp(System.currentTimeMillis() / 1000);
        String token = HttpClient.getAuthToken();
        Map<String, String> baseParams = HttpClient.getPhoneInfoRaw();
        // If there is no token and the permission check is not 0, the request is never signed and
        // -2 EMPTY_TOKEN is reported.
        if (!TextUtils.isEmpty(token) || PermissionCheck.permissionCheck() == 0) {
            if (TextUtils.isEmpty(token)) {
                token = HttpClient.getAuthToken();
            }
            abroadPlaceDetailParams.setToken(token);
            try {
                abroadPlaceDetailParams.setSign(SignUtils.signParams(abroadPlaceDetailParams, baseParams, true));
            } catch (Exception e) {
                listener.failed(-2, "EMPTY_TOKEN");
                return;
            }
            // The lookup shares the cache entry for AbroadPlaceSearchApi with the other searches,
            // so only the first successful lookup on this instance consults the registry.
            AbroadHelper.callIfNotNull(getOrCreateApi(AbroadPlaceSearchApi.class, 1));
            listener.failed(-6, "HOST_NOT_EXIST");
        } else {
            listener.failed(-2, "EMPTY_TOKEN");
        }
    }

    @Override
    public void searchAbroadAroundRegionPlace(AbroadPlaceAroundRegionOption param, SearchCallback listener) {
        if (listener == null) {
            return;
        }
        // Around-region search needs a non-empty query. A missing one gives -3 MISS_PARAM before a
        // params bean is built.
        if (param == null || TextUtils.isEmpty(param.getQuery())) {
            listener.failed(-3, "MISS_PARAM");
            return;
        }
        AbroadAroundRegionParams abroadAroundRegionParams = new AbroadAroundRegionParams();
        abroadAroundRegionParams.apply(param);
        // The timestamp is taken before token retrieval and signing, so the signature covers the
        // same time value that is stored in the bean.
        abroadAroundRegionParams.setTimestamp(System.currentTimeMillis() / 1000);
        String token = HttpClient.getAuthToken();
        Map<String, String> baseParams = HttpClient.getPhoneInfoRaw();
        if (!TextUtils.isEmpty(token) || PermissionCheck.permissionCheck() == 0) {
            if (TextUtils.isEmpty(token)) {
                token = HttpClient.getAuthToken();
            }
            abroadAroundRegionParams.setToken(token);
            try {
                abroadAroundRegionParams.setSign(SignUtils.signParams(abroadAroundRegionParams, baseParams, true));
            } catch (Exception e) {
                listener.failed(-2, "EMPTY_TOKEN");
                return;
            }
            // The result is again -6 HOST_NOT_EXIST after the API object is passed to
            // AbroadHelper.
            AbroadHelper.callIfNotNull(getOrCreateApi(AbroadPlaceSearchApi.class, 1));
            listener.failed(-6, "HOST_NOT_EXIST");
        } else {
            listener.failed(-2, "EMPTY_TOKEN");
        }
    }

    @Override
    public void searchAbroadAdministrativeRegionPlace(AbroadPlaceAdministrativeRegionOption param, SearchCallback listener) {
        if (listener == null) {
            return;
        }
        // Administrative-region search needs a non-empty query, checked the same way as the
        // polygon and around-region searches.
        if (param == null || TextUtils.isEmpty(param.getQuery())) {
            listener.failed(-3, "MISS_PARAM");
            return;
        }
        AbroadAdministrativeRegionParams abroadAdministrativeRegionParams = new AbroadAdministrativeRegionParams();
        abroadAdministrativeRegionParams.apply(param);
        abroadAdministrativeRegionParams.setTimestamp(System.currentTimeMillis() / 1000);
        String token = HttpClient.getAuthToken();
        Map<String, String> baseParams = HttpClient.getPhoneInfoRaw();
        // Token handling matches the other searches: an existing token is used directly; otherwise
        // the permission check must return 0 before the token is read again.
        if (!TextUtils.isEmpty(token) || PermissionCheck.permissionCheck() == 0) {
            if (TextUtils.isEmpty(token)) {
                token = HttpClient.getAuthToken();
            }
            abroadAdministrativeRegionParams.setToken(token);
            try {
                abroadAdministrativeRegionParams.setSign(SignUtils.signParams(abroadAdministrativeRegionParams, baseParams, true));
            } catch (Exception e) {
                listener.failed(-2, "EMPTY_TOKEN");
                return;
            }
            AbroadHelper.callIfNotNull(getOrCreateApi(AbroadPlaceSearchApi.class, 1));
            // Every signed administrative-region request ends here with -6 HOST_NOT_EXIST,
            // reported after the API lookup.
            listener.failed(-6, "HOST_NOT_EXIST");
        } else {
            listener.failed(-2, "EMPTY_TOKEN");
        }
    }
}
