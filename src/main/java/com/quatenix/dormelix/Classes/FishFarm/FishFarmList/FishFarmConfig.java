/*
 * Holds the fish-farm list's query configuration, a JSON string cached in private shared
 * preferences, and hands parts of it to the list screens. loadQueryConfig reads the cached string
 * and uses fastjson to copy the order and filter arrays, fish, charge modes and flush time into
 * fields. It stores the skill object under its own key and then runs a ZipHtmlTemplate check. That
 * check compares static_info.package_ver with the stored version, unpacks the bundled html.zip
 * asset when needed, and downloads and unpacks a newer package after a delay. The Gson getters
 * re-parse queryConfig on each call.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmList;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatenix.common.util.DLog;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.common.util.Utility;
import com.quatenix.common.util.ZipFileHelper;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.common.dataconfig.model.HotShopSearchModel;
import com.quatenix.dormelix.common.dataconfig.model.StoreCate;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class FishFarmConfig {

    private static FishFarmConfig instance = null;

    /**
     * Unpacks HTML templates into htmlDir, either from the bundled asset stream or from a
     * downloaded archive. Create it on a thread with a Looper, because updateHandler uses the
     * no-argument Handler constructor, which binds to the current thread's looper.
     */
    public static class ZipHtmlTemplate {
        private String htmlDir = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + Const.bundleId + "/html";
        /**
         * The archive that updateHandler deletes. checkTemplateVersion sets it to ziptmp.zip in
         * htmlDir, and a finished download replaces it with the downloaded file's path.
         */
        private String zipPath;
        private String targetDir;
        private String packageUrl;
        /**
         * Copies zipPath and targetDir into locals before the worker thread starts, so a later
         * change to the fields doesn't alter this unzip. updateHandler still reads the live
         * zipPath when it deletes.
         */
        public void extractZipFile(){
            final String path=zipPath;
            final String dir=targetDir;
            Thread t=new Thread(){
                @Override
                public void run() {
                    ZipFileHelper zip=new ZipFileHelper();
                    zip.setHandler(updateHandler);
                    zip.unzip(path, dir);

                }
            };
            t.start();

        }
        public void extractZipStream(InputStream is){
            final String dir=targetDir;
            final InputStream mIs=is;
            Thread t=new Thread(){
                @Override
                public void run() {
                    ZipFileHelper zip=new ZipFileHelper();
                    zip.setHandler(updateHandler);
                    zip.unzip(mIs, dir);

                }
            };
            t.start();
        }

        /**
         * Compares versions as integers, with an empty package_ver or an empty stored version
         * counting as 0. A remote package is fetched only when its version is above 1 and above
         * the stored one. For example, stored 2 and package_ver 3 schedules a download, while
         * package_ver 1 never does. This must run on a Looper thread, since it posts through new
         * Handler().
         */
        public void checkTemplateVersion(){
            zipPath=htmlDir+"/ziptmp.zip";
            targetDir=htmlDir;
            String oldVer= SharePreferenceUtils.getString("html_temp_ver");
            JSONObject queryConfigJson=(JSONObject) JSON.parse(FishFarmConfig.getInstance().queryConfig);
            if(queryConfigJson!=null&&queryConfigJson.getJSONObject("static_info")!=null){
                JSONObject staticObj=queryConfigJson.getJSONObject("static_info");
                final String newVer=TextUtils.isEmpty(staticObj.getString("package_ver"))?"0":staticObj.getString("package_ver");
                packageUrl=staticObj.getString("package_url");
                File file=new File(htmlDir+"/square_template.htm");
                // Set to 1 after the bundled archive is unpacked; 0 forces another unpack from
                // assets.
                int html_force_update=SharePreferenceUtils.getInt("html_force_update_2.6");
                // html_temp_ver is written only after a downloaded package is unpacked, so this
                // first-run branch repeats on every call until a download succeeds.
                if(oldVer.equals("")){
                    try {
                        InputStream is= ProjectApplication.mContext.getResources().getAssets().open("html.zip");
                        extractZipStream(is);
                        SharePreferenceUtils.putInt2("html_force_update_2.6",1);
                        // An exception from opening the asset or parsing either version ends this
                        // branch without scheduling a download.
                        int newPkgVer=Integer.valueOf(newVer).intValue();
                        int pkgVer=Integer.valueOf(oldVer.equals("")?"0":oldVer).intValue();
                        // Example: package_ver 3 against an empty stored version gives 3 > 0 and 3
                        // > 1, so the download starts 3000 ms later.
                        if(newPkgVer>pkgVer&&newPkgVer>1){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // On success, the path in the result data becomes zipPath and
                                    // is unpacked on a worker thread. newVer is stored as soon as
                                    // that thread starts, not when it finishes. A failed download
                                    // leaves the stored version unchanged, so the next check tries
                                    // again.
                                    RvModel.download(ProjectApplication.mContext, packageUrl).setSavePath(htmlDir).toObservable().subscribe(new Action1<HttpResult>() {
                                                @Override
                                                public void call(HttpResult httpResult) {
                                                    JsonObject object = httpResult.data;
                                                    zipPath = object.get("path").getAsString();
                                                    extractZipFile();
                                                    SharePreferenceUtils.putString2("html_temp_ver", newVer);
                                                }
                                            },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                }
                                            });
                                }
                            },3000);

                        }
                    } catch (Exception e) {

                    }
                }else{
                    // Acts when the bundled archive was never unpacked, square_template.htm is
                    // missing, or package_ver is higher than the stored version. Integer.valueOf
                    // runs outside any try here, so both versions must be numeric strings.
                    if(html_force_update==0||(file!=null&&!file.exists())||Integer.valueOf(newVer).intValue()>Integer.valueOf(oldVer.equals("")?"0":oldVer).intValue()){
                        // Re-unpacks the bundled asset only for the first two causes. A version
                        // bump alone goes straight to the download below.
                        if(html_force_update==0||(file!=null&&!file.exists())){
                            try{
                                InputStream is= ProjectApplication.mContext.getResources().getAssets().open("html.zip");
                                extractZipStream(is);
                            }catch(Exception e){

                            }
                            SharePreferenceUtils.putInt2("html_force_update_2.6", 1);

                        }
                        int newPkgVer=Integer.valueOf(newVer).intValue();
                        int pkgVer=Integer.valueOf(oldVer.equals("")?"0":oldVer).intValue();
                        if(newPkgVer>1&&newPkgVer>pkgVer){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    RvModel.download(ProjectApplication.mContext, packageUrl).setSavePath(htmlDir).toObservable().subscribe(new Action1<HttpResult>() {
                                                @Override
                                                public void call(HttpResult httpResult) {
                                                    JsonObject object = httpResult.data;
                                                    zipPath = object.get("path").getAsString();
                                                    extractZipFile();
                                                    SharePreferenceUtils.putString2("html_temp_ver", newVer);
                                                }
                                            },
                                            new Action1<Throwable>() {
                                                @Override
                                                public void call(Throwable throwable) {
                                                }
                                            });
                                }
                            },3000);
                        }
                    }
                }
            }
        }

        /**
         * Handles messages sent to the handler that ZipFileHelper was given. A what of 2 or 3
         * deletes the file at the current zipPath, and any other value is ignored.
         */
        private Handler updateHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        break;
                    case 2:
                        File zipFile = new File(zipPath);
                        Utility.deleteFile(zipFile);
                        break;
                    case 3:
                        Utility.deleteFile(new File(zipPath));
                        break;

                }
            }
        };
    }



    public static FishFarmConfig getInstance() {
        if (instance == null) {
            instance = new FishFarmConfig();
        }
        return instance;
    }

    /**
     * Private preferences file holding query_config and, through putPreference, key_of_skill.
     */
    private String prefName = "farmlist_query_config_key";

    /**
     * Raw query-configuration JSON. loadQueryConfig fills it, saveQueryConfig persists whatever it
     * holds, and ZipHtmlTemplate reads it through getInstance().
     */
    public String queryConfig;

    private JSONArray orderTypes;

    public JSONArray getFiltTypes() {
        return filtTypes;
    }

    private JSONArray filtTypes;

    public JSONArray getFishes() {
        return fishes;
    }

    public JSONArray getOrderTypes() {
        return orderTypes;
    }

    /**
     * 筛选默认值
     */
    private JSONObject filtDefault = new JSONObject(true);

    private JSONArray fishingServiceStatus;

    private JSONArray fishes;

    private JSONArray chargeModes;
    public JSONObject flushTime;

    /**
     * Re-parses queryConfig with Gson on every call. Empty text or a non-object top level yields
     * an empty JsonObject, and malformed text makes JsonParser throw.
     */
    public static JsonObject getQueryConfigJson() {
        String queryConfig = FishFarmConfig.getInstance().queryConfig;
        JsonObject obj;
        if (TextUtils.isEmpty(queryConfig)) {
            obj = new JsonObject();
        } else {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(queryConfig);
            if (el.isJsonObject()) {
                obj = el.getAsJsonObject();
            } else {
                obj = new JsonObject();
            }
        }
        return obj;

    }

    /**
     * Its JsonObject is built once, when the holder class is first initialized, so later changes
     * to queryConfig don't reach it.
     */
    private static class ConfigJosnHolder {
        private final static JsonObject configJson = getQueryConfigJson();
    }

    /**
     * Returns null, not an empty list, when store is missing or not an object, or when store.cates
     * is not an array.
     */
    public List<StoreCate> getStoreCates() {
        List<StoreCate> storeCates = null;
        JsonElement storeEl = getQueryConfigJson().get("store");
        if (storeEl == null || !storeEl.isJsonObject()) {
            return storeCates;
        }

        JsonElement cateEl = storeEl.getAsJsonObject().get("cates");

        if (cateEl == null || !cateEl.isJsonArray()) {
            return storeCates;
        }
        storeCates = ProjectConst.getGson().fromJson(cateEl, new TypeToken<ArrayList<StoreCate>>() {
        }.getType());
        return storeCates;
    }

    /**
     * Same rule: returns null unless shop_hot_search is an array.
     */
    public List<HotShopSearchModel> getHotShopSearches() {
        List<HotShopSearchModel> models = null;
        JsonElement el = getQueryConfigJson().get("shop_hot_search");
        if (el == null || !el.isJsonArray()) {
            return models;
        }
        models = ProjectConst.getGson().fromJson(el, new TypeToken<ArrayList<HotShopSearchModel>>() {
        }.getType());
        return models;
    }

    public JSONObject getDistanceOptions() {
        // The ordered fastjson JSONObject keeps insertion order, so keys come out as 0, 10, 20.
        JSONObject options = new JSONObject(true);

        try {
            options.put("0", "全城");
            options.put("10", "10公里");
            options.put("20", "20公里");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return options;
    }

    /**
     * 读取渔场列表JSON缓存
     */
    public void loadQueryConfig() {
        SharedPreferences sharedPref = ProjectApplication.mContext.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        // Stays empty when nothing was saved; then no field is filled and the template check is
        // skipped.
        queryConfig = sharedPref.getString("query_config", "");
        if (!"".equals(queryConfig)) {
            JSONObject jsonObject;
            JSONObject fishingJson;
            JSONObject skillJson;
            try {
                DLog.log("this.query_config", "this.query_config-->" + queryConfig);
                jsonObject = (JSONObject) JSON.parse(queryConfig);
                // Only JSONException is caught. Fields assigned before a failure keep their new
                // values and the rest keep their old ones.
                fishingJson = jsonObject.getJSONObject("fishing");
                this.orderTypes = fishingJson.getJSONArray("order_type");
                this.filtTypes = fishingJson.getJSONArray("filt_type");
                // The first filt_type entry becomes the default filter; an empty or missing array
                // keeps the previous default.
                if (this.filtTypes != null && this.filtTypes.size() > 0) {
                    this.filtDefault = this.filtTypes.getJSONObject(0);
                }
                this.fishingServiceStatus = fishingJson.getJSONArray("fishing_service_status");
                skillJson = jsonObject.getJSONObject("skill");
                if (skillJson != null) {
                    FishFarmConfig.getInstance().putPreference(ProjectApplication.mContext, "key_of_skill", skillJson.toString());
                }
                this.fishes = jsonObject.getJSONArray("fish");
                this.chargeModes = jsonObject.getJSONArray("fishing_chare_mode");
                this.flushTime = jsonObject.getJSONObject("flush_time");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after the try, so the template check happens even when parsing failed, as long
            // as a cached string exists.
            ZipHtmlTemplate ziptemp = new ZipHtmlTemplate();
            ziptemp.checkTemplateVersion();

        }
    }

    /**
     * 缓存渔场列表数据
     */
    public void saveQueryConfig() {
        SharedPreferences sharedPref = ProjectApplication.mContext.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("query_config", queryConfig);
        editor.commit();
    }

    /**
     * Writes one string into the same query-config preferences file; the context is used only to
     * open that file.
     */
    public void putPreference(Context context, String key, String value) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
