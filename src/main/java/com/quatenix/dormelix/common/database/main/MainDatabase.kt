/*
 * Declares the DBFlow database MainDatabase at schema version 1; no tables are attached to it
 * here.
 */
package com.quatenix.dormelix.common.database.main

import com.dbflow5.annotation.Database
import com.dbflow5.config.DBFlowDatabase

@Database(version = 1)
abstract class MainDatabase : DBFlowDatabase(){
}
