/*
 * Returns the DBFlow instance of MainDatabase, looked up through FlowManager on each call.
 */
package com.quatenix.dormelix.common.database.main

import com.dbflow5.config.FlowManager

object MainDBManager {

    @JvmStatic
    fun getDatabaseWrapper(): MainDatabase {
        return FlowManager.getDatabase(MainDatabase::class.java);
    }

}
