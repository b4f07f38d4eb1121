/*
 * Declares the DBFlow database WeatherDatabase at schema version 1, which WeatherDBManager queries
 * through FlowManager. Generated helper class names use an underscore separator.
 */
package com.quatenix.dormelix.common.database.weather

import com.dbflow5.annotation.Database
import com.dbflow5.config.DBFlowDatabase

@Database(version = 1, generatedClassSeparator = "_")
abstract class WeatherDatabase : DBFlowDatabase(){
}
