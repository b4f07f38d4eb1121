/*
 * Owns two SQLite databases, a region database and a weather database, each opened lazily once and
 * then kept in a static field. init must run first. It initializes LitePal and runs the old-data
 * migration on the caller's thread, then on an IO thread copies each database from the app assets
 * if its file is missing, and afterwards applies the saved region version. updateRegionDatabase
 * downloads a newer region file named by its version and records that version in shared
 * preferences. getRegionDatabase chooses its file from LOCAL_CITY_DB_VERSION, so a download only
 * takes effect after a later init has read the saved version and before the region database is
 * first opened.
 */
package com.quatenix.dormelix.common.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SPUtils;
import com.quatenix.dormelix.common.conf.model.common.CommonModel;
import com.quatenix.dormelix.common.conf.model.common.RegionDBConfigModel;
import com.quatenix.dormelix.common.db.region.RegionAreaEntity;
import com.quatenix.dormelix.common.db.region.RegionCityEntity;
import com.quatenix.dormelix.common.db.region.RegionProvinceEntity;
import com.quatenix.dormelix.common.db.weather.PressureEntity;
import com.quatenix.dormelix.common.db.weather.SkyConEntity;
import com.quatenix.dormelix.common.db.weather.TemperatureEntity;
import com.quatenix.dormelix.common.db.weather.WindDirectionEntity;
import com.quatenix.dormelix.common.db.weather.WindSpeedEntity;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel;

import java.io.File;

import org.litepal.LitePal;
import org.litepal.LitePalExt;
import org.litepal.tablemanager.LitePalOpenHelperExt;

/**
 * desc 数据库相关操作
 */
public class DBHelper {

    private static final String WEATHER_DB_NAME = "weather.db";
    /**
     * Version of the region file to open. It starts as the bundled version and only
     * checkLocalDbFile raises it, so it must be settled before getRegionDatabase first runs.
     */
    private static int LOCAL_CITY_DB_VERSION = 20210514;
    /**
     * Cached open handles; once set, they are returned for the rest of the process and never
     * reopened.
     */
    private static SQLiteDatabase mRegionDatabase;
    private static SQLiteDatabase mWeatherDatabase;

    /**
     * Raises LOCAL_CITY_DB_VERSION to the version that updateRegionDatabase saved. The key
     * includes the app version name, so a version saved under another app version is not seen. The
     * default 0 keeps the bundled version: a saved 20210601 beats 20210514, while a saved 0 does
     * not.
     */
    private static void checkLocalDbFile() {

        //判断最新的版本
        String regionDbVerKey = "REGION_DB_VER_" + AppUtils.getAppVersionName();
        int savedDbVer = SPUtils.getInstance().getInt(regionDbVerKey, 0);
        if (savedDbVer > LOCAL_CITY_DB_VERSION) {
            LOCAL_CITY_DB_VERSION = savedDbVer;
            LogUtils.d("dormelix_city.db 切换至最新版本");
        }
    }


    private static SQLiteDatabase getDatabase(String dbName) {
        String dbFilePath = Utils.getApp().getDatabasePath(dbName).getAbsolutePath();
        LogUtils.d(dbFilePath);

        // Opens the named file in the app databases folder by its absolute path through LitePal's
        // helper, with helper version 1, and returns a writable handle.
        return LitePalOpenHelperExt.createSQLiteOpenHelper(dbFilePath, 1).getWritableDatabase();
    }


    //保存的是一个原始的版本格式，并非是数据库的版本号
    private static String getRegionDBFileName(int version) {
        // For example, 20210514 gives dormelix_city_20210514.db; the same name serves for the
        // asset, the copied file and downloads.
        return String.format("dormelix_city_%s.db", version);
    }

    /**
     * Double-checked lazy open: the null test outside the lock skips locking once the database is
     * open, and the test inside stops two threads from both opening it.
     */
    public static SQLiteDatabase getRegionDatabase() {

        if (mRegionDatabase == null) {

            synchronized (DBHelper.class) {

                if (mRegionDatabase == null) {
                    // Table names are registered before the open so that LitePal maps the region
                    // entities to region_area, region_city and region_province.
                    registerRegionDBTableName();
                    mRegionDatabase = getDatabase(getRegionDBFileName(LOCAL_CITY_DB_VERSION));
                }
            }
        }

        return mRegionDatabase;
    }

    /**
     * Uses the same lazy pattern as getRegionDatabase, for the fixed weather.db file and the
     * weather table names.
     */
    public static SQLiteDatabase getWeatherDatabase() {

        if (mWeatherDatabase == null) {

            synchronized (DBHelper.class) {

                if (mWeatherDatabase == null) {
                    registerWeatherDBTableName();
                    mWeatherDatabase = getDatabase(WEATHER_DB_NAME);
                }
            }
        }

        return mWeatherDatabase;
    }

    public static void init(final Application application) {
        LitePal.initialize(application);

        // 迁移 3.4.40 之前旧数据库中的数据
        DataRecoveryBeforeV3440.execute();

        // Copying runs off the calling thread and uses the version in force at this point, which
        // at first start is the bundled region file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                File regionDbFile = application.getDatabasePath(getRegionDBFileName(LOCAL_CITY_DB_VERSION));
                File weatherDbFile = application.getDatabasePath(WEATHER_DB_NAME);

                // An existing file is left as it is, so assets only seed a missing file and never
                // overwrite a downloaded copy.
                if (!FileUtils.isFileExists(regionDbFile)) {
                    FileIOUtils.writeFileFromIS(regionDbFile, application.getAssets().open(getRegionDBFileName(LOCAL_CITY_DB_VERSION)));
                }

                if (!FileUtils.isFileExists(weatherDbFile)) {
                    FileIOUtils.writeFileFromIS(weatherDbFile, application.getAssets().open(WEATHER_DB_NAME));
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // The saved region version is applied only when the copy task finishes without
                // throwing. onCancel and onFail do nothing, which leaves the bundled version in
                // use.
                checkLocalDbFile();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    private static void registerRegionDBTableName() {
        LitePalExt.registerCustomTableName(RegionAreaEntity.class, "region_area");
        LitePalExt.registerCustomTableName(RegionCityEntity.class, "region_city");
        LitePalExt.registerCustomTableName(RegionProvinceEntity.class, "region_province");
    }


    private static void registerWeatherDBTableName() {
        LitePalExt.registerCustomTableName(PressureEntity.class, "pressure");
        LitePalExt.registerCustomTableName(SkyConEntity.class, "skycon");
        LitePalExt.registerCustomTableName(TemperatureEntity.class, "temperature");
        LitePalExt.registerCustomTableName(WindDirectionEntity.class, "wind_direction");
        LitePalExt.registerCustomTableName(WindSpeedEntity.class, "wind_speed");
    }

    /**
     * Compares the region_db version from the init config with the saved one and, if the remote
     * one is newer, downloads the file in the background; the caller gets no result.
     */
    public static void updateRegionDatabase() {

        RegionDBConfigModel regionDBConfigModel = null;
        // The init config is held by AppInitConfig; its region_db entry is read into the model used below.
        InitInfoConfigModel.Common.RegionDb regionDb = AppInitConfig.getInitInfoModel().common.getRegion_db();
        if (regionDb != null) {
            regionDBConfigModel = new RegionDBConfigModel();
            regionDBConfigModel.url = regionDb.getUrl();
            regionDBConfigModel.version = regionDb.getVersion();
        }
        // Nothing is done when the entry is missing, the url is empty, or the version is zero or
        // negative.
        if (regionDBConfigModel == null || TextUtils.isEmpty(regionDBConfigModel.url) || regionDBConfigModel.version <= 0) {
            LogUtils.d("region.db 升级配置无效");
            return;
        }
        int remoteDbVersion = regionDBConfigModel.version;

        //判断最新的版本
        String regionDbVerKey = "REGION_DB_VER_" + AppUtils.getAppVersionName();
        // With nothing saved for this app version, the current version is the baseline. For
        // example, saved 20210514 with remote 20210601 goes on to download, while remote 20210514
        // stops here.
        int savedDbVer = SPUtils.getInstance().getInt(regionDbVerKey, LOCAL_CITY_DB_VERSION);
        if (savedDbVer >= remoteDbVersion) {
            LogUtils.d("region.db 已是最新, 无需升级");
            return;
        }

        //获取最新的下载路径
        String regionDownloadPath = regionDBConfigModel.url;
        // The download goes to a .tmp name beside the final file, such as
        // dormelix_city_20210601.db.tmp, so a partial download never carries the final name.
        String regionDbFileName = getRegionDBFileName(remoteDbVersion);
        String regionDbTempFileName = regionDbFileName + ".tmp";
        // The download call takes the folder and the file name separately, so the folder is taken
        // from the parent of the temp file's databases path.
        String regionDbDir = Utils.getApp().getDatabasePath(regionDbTempFileName).getParentFile().getAbsolutePath();

        // Leftover temp or target files from an earlier attempt are removed before the download
        // starts.
        FileUtils.delete(Utils.getApp().getDatabasePath(regionDbTempFileName));
        FileUtils.delete(Utils.getApp().getDatabasePath(regionDbFileName));
        AndroidNetworking.download(regionDownloadPath, regionDbDir, regionDbTempFileName)
                .build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The version is stored only when the rename to the final name succeeds,
                        // so a failed rename or download leaves the saved version unchanged and
                        // the next call tries again.
                        if (FileUtils.rename(Utils.getApp().getDatabasePath(regionDbTempFileName), regionDbFileName)) {
                            LogUtils.d("数据库文件已更新：" + regionDbFileName);
                            SPUtils.getInstance().put(regionDbVerKey, remoteDbVersion);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Errors are only logged, and the saved version is left untouched.
                        LogUtils.e("数据库更新失败\n" + String.valueOf(anError.getResponse()));
                    }
                });
    }
}
