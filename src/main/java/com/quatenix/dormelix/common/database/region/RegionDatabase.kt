/*
 * Declares the DBFlow database RegionDatabase at schema version 3, with generated helper class
 * names joined by an underscore.
 */
package com.quatenix.dormelix.common.database.region

import com.dbflow5.annotation.Database
import com.dbflow5.config.DBFlowDatabase

@Database(version = 3, generatedClassSeparator = "_")
abstract class RegionDatabase : DBFlowDatabase(){
}
