/*
 * Serves province, city and area lookups from a SQLite database file in the app's data directory,
 * seeded from a bundled raw resource. A preference flag tied to the client version decides whether
 * the bundled copy is written over the file: it reads "1" when unset and is set to "-1" after a
 * successful copy or download. Each query opens the database through openOrCopyDatabase, maps rows
 * into CityItem objects and closes the shared handle before returning. Exceptions are swallowed,
 * leaving an empty list or a blank item. The static updateDatabase can instead replace the file
 * with a newer copy downloaded from the server.
 */
package com.quatenix.dormelix.Classes.FishFarm.tool;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.quatenix.common.util.FileUtil;
import com.quatenix.common.util.SharePreferenceUtils;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.ProjectApplication;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;

import city.CityItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import rx.functions.Action1;

public class CityDBManager {
    /**
     * Kept from the first getInstance call and used only to open the bundled raw resource.
     */
    private Context context;
    /**
     * Shared handle: openDatabase2 sets it and closeDatabase2 closes it, so each query holds it
     * open only between those two calls.
     */
    private SQLiteDatabase database;
    private File dbFile = null;
    private static CityDBManager instance = null;
    public static final String dataDirName = Const.bundleId;
    public static final String dbDirPath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + dataDirName;
    /**
     * The key includes the client version, so a new version finds no stored value, reads the
     * default "1" and copies the bundled database again.
     */
    public static final String coverFlagKey = "city_db_is_cover_"+Const.clientVersion;
    private static String dbFilePath = dbDirPath + "/diayu_city.s3db";

    private CityDBManager(Context context) {
        Log.e("cc", "DBManager");
        this.context = context;
    }

    /**
     * Lazy singleton: the context from the first call is kept and contexts passed later are
     * ignored.
     */
    public static CityDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new CityDBManager(context);
        }
        return instance;
    }

    public void openDatabase2() {
        Log.e("cc", "openDatabase()");

        // Stores whatever openOrCopyDatabase returns, including null when opening fails. A query
        // then calls rawQuery on null, and its catch block absorbs the exception, giving an empty
        // result.
        this.database = this.openOrCopyDatabase(dbFilePath);

        return;
    }

    public SQLiteDatabase getDatabase2() {
        Log.e("cc", "getDatabase()");
        return this.database;
    }

    /**
     * Copies the bundled database to location when needed, then opens it with
     * openOrCreateDatabase. Returns the handle, or null if any step throws.
     */
    private SQLiteDatabase openOrCopyDatabase(String location) {
        SQLiteDatabase mDB = null;
        try {
            Log.e("cc","open and return");

            dbFile = new File(location);


            // copy the bundled database when the cover flag is set or the file is missing
            if ("1".equals(SharePreferenceUtils.getString(coverFlagKey, "1")) || !dbFile.exists()) {
                Log.e("cc","file");
                InputStream is = context.getResources().openRawResource(R.raw.dormelix_city);
                try {
                if (is != null)
                    Log.e("cc","is null");
                FileOutputStream fos = new FileOutputStream(location);
                try {
                if (is != null)
                    Log.e("cc","fosnull");
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks until read returns no more bytes, flushing each chunk
                // as it is written.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    Log.e("cc","while");
                    fos.flush();
                }

                } finally {
                fos.close();
                }
                } finally {
                is.close();
                }
                // The flag is set only after both streams have closed without error. A failed copy
                // leaves it at "1", so the next open tries the copy again.
                SharePreferenceUtils.putString2(coverFlagKey, "-1");
            }
            mDB = SQLiteDatabase.openOrCreateDatabase(location, null);
            this.database = mDB;
        }
        catch (FileNotFoundException e) {
            Log.e("cc","File not found");
            e.printStackTrace();
        }
        catch (IOException e) {
            Log.e("cc","IO exception");
            e.printStackTrace();
        }catch (Exception e){
            Log.e("cc","exception "+e.toString());
        }
        return mDB;
    }

    public void closeDatabase2() {
        Log.e("cc", "closeDatabase()");
        // Skips closing when the last open failed and left the handle null.
        if (null != this.database) {
            this.database.close();
        }
    }

    /**
     * Returns every region_province row ordered by code, with only code and name filled. The list
     * is empty if opening or querying fails.
     */
    public ArrayList<CityItem> getProvinces(){
        openDatabase2();
        ArrayList<CityItem> list = new ArrayList<>();
        try {
             String sql = "select * from region_province order by code";
        Cursor cursor = this.getDatabase2().rawQuery(sql,null);
        while (cursor.moveToNext()) {
            String code = cursor.getString(cursor.getColumnIndex("code"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            CityItem city = new CityItem();
            city.setCode(code);
            city.setName(name);
            list.add(city);
        }
        if (cursor != null){
            cursor.close();
        }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return list;
    }


    /**
     * Lists the areas whose citycode equals cityCode, ordered by code, then appends one entry
     * named "其他" with an empty code and weather code and pCode set to cityCode, or "" when it is
     * null. For example, a code with two matching areas yields three items. If an exception occurs
     * first, that extra entry is not added.
     */
    public ArrayList<CityItem> getAreasByCity (String cityCode){
        Log.i("TAG","cityCode : " + cityCode);
        openDatabase2();
        ArrayList<CityItem> list = new ArrayList<>();
        try {
            // cityCode is put into the SQL text unquoted, so it has to be a plain numeric code for
            // the WHERE clause to match as intended.
            String sql = "select * from region_area where citycode ="+cityCode+" order by code";
            Cursor cursor = this.getDatabase2().rawQuery(sql,null);
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String cityCode2 = cursor.getString(cursor.getColumnIndex("citycode"));
                String weather_code = cursor.getString(cursor.getColumnIndex("weather_code"));
                CityItem area = new CityItem();
                area.setName(name);
                area.setCode(code);
                // A null citycode column becomes "", so pCode is never null for rows read here.
                if (cityCode2 == null){
                    cityCode2 = "";
                }
                area.setpCode(cityCode2);
                area.setWeather_code(weather_code);
                Log.i("TAG",name + " : " + code);
                list.add(area);
            }
            CityItem area = new CityItem();
            area.setName("其他");
            area.setCode("");
            area.setpCode(cityCode == null?"":cityCode);
            area.setWeather_code("");
            list.add(area);
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return list;
    }

    /**
     * Returns every region_city row ordered by code. Null pinyin, py and city_group become "",
     * while short_name, weather_code and location are passed through as read.
     */
    public ArrayList<CityItem> getCities(){
        openDatabase2();
        ArrayList<CityItem> list = new ArrayList<>();
        try {
            String sql = "select * from region_city order by code ";
            Cursor cursor = this.getDatabase2().rawQuery(sql,null);
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String short_name = cursor.getString(cursor.getColumnIndex("short_name"));
                String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                String py = cursor.getString(cursor.getColumnIndex("py"));
                String city_group = cursor.getString(cursor.getColumnIndex("city_group"));
                String weather_code = cursor.getString(cursor.getColumnIndex("weather_code"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                CityItem city = new CityItem();
                city.setName(name);
                city.setShort_name(short_name);
                city.setCode(code);
                if (pinyin == null){
                    pinyin = "";
                }
                city.setPinyin(pinyin);
                if (py == null){
                    py = "";
                }
                city.setPy(py);
                if (city_group == null){
                    city_group = "";
                }
                city.setCity_group(city_group);
                city.setWeather_code(weather_code);
                city.setLocation(location);
                list.add(city);
            }
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return list;
    }

    /**
     * Same row mapping as getCities, limited to cities whose provincecode matches. provinceCode is
     * inserted unquoted into the SQL, like cityCode in getAreasByCity.
     */
    public ArrayList<CityItem> getCitiesByProvince(String provinceCode){
        openDatabase2();
        ArrayList<CityItem> list = new ArrayList<>();
        try {
            String sql = "select * from region_city where provincecode = " + provinceCode + " order by code";
            Cursor cursor = this.getDatabase2().rawQuery(sql,null);
            while (cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String short_name = cursor.getString(cursor.getColumnIndex("short_name"));
                String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                String py = cursor.getString(cursor.getColumnIndex("py"));
                String city_group = cursor.getString(cursor.getColumnIndex("city_group"));
                String weather_code = cursor.getString(cursor.getColumnIndex("weather_code"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                CityItem city = new CityItem();
                city.setName(name);
                city.setShort_name(short_name);
                city.setCode(code);
                if (pinyin == null){
                    pinyin = "";
                }
                city.setPinyin(pinyin);
                if (py == null){
                    py = "";
                }
                city.setPy(py);
                if (city_group == null){
                    city_group = "";
                }
                city.setCity_group(city_group);
                city.setWeather_code(weather_code);
                city.setLocation(location);
                list.add(city);
            }
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return list;
    }

    /**
     * Binds provinceName as a query parameter and fills code and name from the first match only.
     * With no match it returns a CityItem whose fields were never set, not null.
     */
    public CityItem getProvinceByName(String provinceName){
        openDatabase2();
        CityItem city = new CityItem();
        try {
            String sql = "select * from region_province where name  = ?";
            Cursor cursor = this.getDatabase2().rawQuery(sql,new String[]{provinceName});
            if(cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                city.setName(name);
                city.setCode(code);
            }
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return city;
    }

    public CityItem getCityByName(String cityName){
        return findCity("name",cityName);
    }

    /**
     * key is placed into the SQL as a column name, while value is bound as a parameter. A key that
     * is not a region_city column makes the query throw and yields a blank item. Only the first
     * match is read, and unlike getCities, weather_code is not copied and null texts are kept as
     * null.
     */
    public CityItem findCity(String key,String value){
        openDatabase2();
        CityItem city = new CityItem();
        try {
            String sql = "select * from region_city where " + key + " = ?";
            Cursor cursor = this.getDatabase2().rawQuery(sql,new String[]{value});
            if(cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String short_name = cursor.getString(cursor.getColumnIndex("short_name"));
                String pinyin = cursor.getString(cursor.getColumnIndex("pinyin"));
                String py = cursor.getString(cursor.getColumnIndex("py"));
                String city_group = cursor.getString(cursor.getColumnIndex("city_group"));
                String location = cursor.getString(cursor.getColumnIndex("location"));
                Log.i("TAG","code  code === " + code);
                city.setName(name);
                city.setShort_name(short_name);
                city.setCode(code);
                city.setPinyin(pinyin);
                city.setPy(py);
                city.setCity_group(city_group);
                city.setLocation(location);
            }
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return city;
    }

    /**
     * Looks up an area by exact name and reads the first match only. Unlike getAreasByCity, a null
     * citycode is stored as is rather than as "".
     */
    public CityItem getAreaByName(String areaName){
        openDatabase2();
        CityItem city = new CityItem();
        try {
            String sql = "select * from region_area where name = ?";
            Cursor cursor = this.getDatabase2().rawQuery(sql,new String[]{areaName});
            if(cursor.moveToNext()) {
                String code = cursor.getString(cursor.getColumnIndex("code"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String citycode = cursor.getString(cursor.getColumnIndex("citycode"));
                String weather_code = cursor.getString(cursor.getColumnIndex("weather_code"));
                city.setName(name);
                city.setCode(code);
                city.setpCode(citycode);
                city.setWeather_code(weather_code);
            }
            if (cursor != null){
                cursor.close();
            }
        }catch (Exception e){

        }
        this.closeDatabase2();
        return city;
    }



    /**
     * Refreshes the database file without opening it, using the application context from
     * ProjectApplication. When the flag is "1", it copies the bundled resource over the file, sets
     * the flag to "-1" and returns; a failed copy is swallowed and leaves the flag at "1".
     * Otherwise it compares the server-published region_db version with the stored local one.
     */
    public static void updateDatabase(){
        Context mContext =  ProjectApplication.mContext;
        File dbFile = new File(dbFilePath);
        if ("1".equals(SharePreferenceUtils.getString(coverFlagKey, "1"))){
            try {
                Log.e("cc","file");
                InputStream is = mContext.getResources().openRawResource(R.raw.dormelix_city);
                try {
                if (is != null)
                    Log.e("cc","is null");
                FileOutputStream fos = new FileOutputStream(dbFile);
                try {
                if (is != null)
                    Log.e("cc","fosnull");
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    Log.e("cc","while");
                    fos.flush();
                }


                } finally {
                fos.close();
                }
                } finally {
                is.close();
                }
                SharePreferenceUtils.putString2(coverFlagKey, "-1");
                return;
            }catch (Exception e){

            }
        } else {
            // The version of the local file, saved after a successful download; the fallback
            // applies until then.
            int newVersion = SharePreferenceUtils.getInt("city_db_local_version",20161121);
            int version = 0;
            String url = "";
            // Both values stay 0 and "" when the config has no region_db entry, so the check below
            // fails and no download starts.
            if (ProjectConst.dataConfig.res_version != null && ProjectConst.dataConfig.res_version.region_db != null){
                version = ProjectConst.dataConfig.res_version.region_db.version;
                url = ProjectConst.dataConfig.res_version.region_db.url;
            }
            // download a newer database published by the server
            if (version > newVersion && !TextUtils.isEmpty(url)){
                // Holds the server version, which is stored once the downloaded file is in place.
                // For example, stored 3 and server 4 starts a download that records 4, while a
                // server version of 3 or lower does nothing.
                int finalNewVersion = version;
                // The download is saved in the database file's own directory and then copied over
                // the database file in the success handler.
                RvModel.download(mContext, url).setSavePath(dbFile.getParentFile().getAbsolutePath()).request().subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleResult((HttpResult) o);
                    }

                    public void handleResult(HttpResult result) {
                        // Only a positive code with data present counts as success. The saved
                        // file's location is read from the "path" field of data.
                        if (result.code > 0 && result.data != null) {
                            try {
                                FileUtil.copyFile(new File(result.data.get("path").getAsString()),dbFile);
                                // Version and flag are written only after copyFile returns, so a
                                // failed copy leaves both unchanged and a later call tries again.
                                SharePreferenceUtils.putInt2("city_db_local_version", finalNewVersion);
                                SharePreferenceUtils.putString2(coverFlagKey, "-1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    // Download errors are ignored. Nothing is stored, so the next call with the
                    // same server version retries.
                    public void handleError(Throwable throwable) {

                    }
                });
            }
        }



    }

}
