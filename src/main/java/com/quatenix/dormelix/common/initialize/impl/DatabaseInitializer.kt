/*
 * Registers three local databases with DBFlow, then starts the LitePal helper and removes old
 * database files. Each DatabaseConfig is built from a Builder that names the database class and
 * file. The configs are collected by database name into the map handed to FlowConfig.
 */
package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.dbflow5.config.DatabaseConfig
import com.dbflow5.config.FlowConfig
import com.dbflow5.config.FlowManager
import com.quatenix.dormelix.common.database.AppDatabase
import com.quatenix.dormelix.common.database.main.MainDatabase
import com.quatenix.dormelix.common.database.region.RegionDatabase
import com.quatenix.dormelix.common.database.weather.WeatherDatabase
import com.quatenix.dormelix.common.db.DBHelper
import com.quatenix.dormelix.common.initialize.SdkInitializer

class DatabaseInitializer(
    override val name: String = "db",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        val context = context.applicationContext

        val databaseHolders = HashSet<Class<*>>()
        val databaseConfigMap = HashMap<String, DatabaseConfig>()
        var builder = DatabaseConfig.Builder(RegionDatabase::class)
        builder.databaseName = AppDatabase.getLocalDatabaseName("region")
        var databaseConfig = DatabaseConfig(builder)
        // Keyed by databaseName, so two configs with the same name would leave only the later one
        // in the map.
        databaseConfigMap[databaseConfig.databaseName] = databaseConfig
        builder = DatabaseConfig.Builder(WeatherDatabase::class)
        builder.databaseName = AppDatabase.getLocalDatabaseName("weather")
        databaseConfig = DatabaseConfig(builder)
        databaseConfigMap[databaseConfig.databaseName] = databaseConfig

        builder = DatabaseConfig.Builder(MainDatabase::class)
        // The main database uses a fixed name, while the region and weather names come from
        // AppDatabase.getLocalDatabaseName.
        builder.databaseName = "dormelix_main"
        databaseConfig = DatabaseConfig(builder)
        databaseConfigMap[databaseConfig.databaseName] = databaseConfig

        // The holder set passed in is empty, so the databases reach DBFlow only through the config
        // map.
        FlowManager.init(FlowConfig(context, databaseHolders.toSet(), databaseConfigMap, true))

        // LitePal's store (the drafts that DraftUtils saves and deletes)
        DBHelper.init(context as Application)

        // Runs after both database libraries have been initialized.
        AppDatabase.clearHistoryDbFile()
    }
}
