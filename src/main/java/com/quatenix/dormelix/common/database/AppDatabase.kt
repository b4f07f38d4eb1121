/*
 * Chooses the weather and region database file names and removes stale database files.
 * getLocalDatabaseName uses a name saved under "db_<type>" if that file exists, else a fixed
 * default; cleanup keeps that name and the open database's name, and deletes other files of the
 * same type.
 */
package com.quatenix.dormelix.common.database

import app.sql.ColumnNameNormalizer

import com.dbflow5.config.FlowManager
import com.quatenix.dormelix.common.database.region.RegionDatabase
import com.quatenix.dormelix.common.database.weather.WeatherDatabase

import utils.AppUtils
import utils.FileUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import cache.AppCache

object AppDatabase {

    /**
     * 天气库
     */
    const val TYPE_WEATHER = "weather"

    /**
     * 地区库
     */
    const val TYPE_REGION = "region"

    /**
     * 默认的天气库
     */
    private const val DEFAULT_WEATHER_DB = "weather_20241125.db"

    /**
     * 默认的地区库
     */
    private const val DEFAULT_REGION_DB = "region_20220121.db"

    /**
     * Throws IllegalStateException for any type other than TYPE_WEATHER or TYPE_REGION, and
     * returns only the file-name part of the chosen path.
     */
    fun getLocalDatabaseName(dbType: String): String {
        val defaultDatabaseName = when (dbType) {
            TYPE_WEATHER -> {
                DEFAULT_WEATHER_DB
            }

            TYPE_REGION -> {
                DEFAULT_REGION_DB
            }

            else -> {
                error("invalid db type")
            }
        }

        // The saved value is used only when it is non-empty and the file is present in the
        // database directory.
        val savePath = AppCache.pref.decodeString("db_$dbType")
        return if (ColumnNameNormalizer.isNotEmpty(savePath) &&
            FileUtils.isFileExists(AppUtils.getApp().getDatabasePath(savePath))
        ) FileUtils.getFileName(savePath) else FileUtils.getFileName(defaultDatabaseName)
    }

    fun clearHistoryDbFile() {
        // Returns at once; the cleanup runs on the IO dispatcher in GlobalScope, so it is not tied
        // to the caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // 延迟 2 秒再清除历史文件
            delay(2000)
            clearHistoryDbFile(TYPE_WEATHER)
            clearHistoryDbFile(TYPE_REGION)
        }
    }

    private fun clearHistoryDbFile(dbType: String) {
        val currentDbName = when (dbType) {
            TYPE_WEATHER -> FlowManager.getDatabase(WeatherDatabase::class.java).databaseName
            TYPE_REGION -> FlowManager.getDatabase(RegionDatabase::class.java).databaseName
            else -> ""
        }

        // An unknown type gives an empty name, so nothing is deleted.
        if (currentDbName.isEmpty()) return

        // 当前使用中的数据库不删除
        val allowDatabaseList = listOf(currentDbName, getLocalDatabaseName(dbType))

        // Both types use the directory that holds the default weather database.
        val dbPathFragment = AppUtils.getApp().getDatabasePath(DEFAULT_WEATHER_DB).parentFile

        // Matches names without their extension that contain "<type>_", such as
        // "weather_20241125", in this directory only and not in subdirectories.
        val dbDirNames = FileUtils.listFilesInDirWithFilter(dbPathFragment, { file ->
            val name = if (file == null) "" else FileUtils.getFileNameNoExtension(file.absolutePath)
            name.contains("${dbType}_")
        }, false).map {
            if (it == null) "" else FileUtils.getFileName(it.absolutePath)
        }

        // Matching is by substring, so "weather_20241125.db-journal" is kept whenever
        // "weather_20241125.db" is allowed.
        val needDeletedList = dbDirNames.filterNot { dirName ->
            allowDatabaseList.any { dirName.contains(it) }
        }

        needDeletedList.forEach {
            val file = File(dbPathFragment, it)
            if (file.isDirectory) {
                FileUtils.delete(file)
            } else if (file.exists() && file.isFile) {
                file.delete()
            }
        }
    }
}
