package com.quatenix.dormelix.common.initialize.impl

import android.app.Application
import com.bumptech.glide.j_2
import com.cybenia.config.f_2
import com.cybenia.config.l_2
import com.quatenix.dormelix.common.database.AppDatabase
import com.quatenix.dormelix.common.database.main.MainDatabase
import com.quatenix.dormelix.common.database.region.RegionDatabase
import com.quatenix.dormelix.common.database.weather.WeatherDatabase
import com.quatenix.dormelix.common.initialize.SdkInitializer
import app.dispatch.EventDispatcher

class DatabaseInitializer(
    override val name: String = "db",
    override val needAgreePrivacy: Boolean = false,
    override val initAsync: Boolean = false,
) : SdkInitializer {

    override fun init(context: Application) {
        // The application context is used so the database layer never holds a shorter-lived
        // context.
        val context = context.applicationContext

        val databaseHolders = HashSet<Class<*>>()
        val databaseConfigMap = HashMap<String, f_2>()
        var builder = EventDispatcher(RegionDatabase::class)
        builder.databaseName = AppDatabase.getLocalDatabaseName("region")
        var databaseConfig = f_2(builder)
        // Configs are keyed by their own name field; a second config with the same key would
        // replace the first.
        databaseConfigMap[databaseConfig.a] = databaseConfig
        builder = EventDispatcher(WeatherDatabase::class)
        builder.databaseName = AppDatabase.getLocalDatabaseName("weather")
        databaseConfig = f_2(builder)
        databaseConfigMap[databaseConfig.a] = databaseConfig

        builder = EventDispatcher(MainDatabase::class)
        // The main database uses a fixed name, unlike region and weather, whose names come from
        // AppDatabase.
        builder.databaseName = "dormelix_main"
        databaseConfig = f_2(builder)
        databaseConfigMap[databaseConfig.a] = databaseConfig

        // The holder set is passed empty, so only the three configs in the map are registered.
        l_2.g(j_2(context, databaseHolders.toSet(), databaseConfigMap, true))

        // Old database files are cleared only after the new configuration is installed.
        AppDatabase.clearHistoryDbFile()
    }
}
