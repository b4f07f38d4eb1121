package com.quatenix.dormelix.common.database.main

import com.cybenia.annotation.Database
import com.cybenia.config.DBFlowDatabase

/**
 * Raising the version makes DBFlow run migrations on existing installs.
 */
@Database(version = 1)
abstract class MainDatabase : DBFlowDatabase(){
}
