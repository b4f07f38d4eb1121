/*
 * Maps one province row of RegionDatabase for DBFlow. The row holds only an autoincrement id, an
 * indexed code and a name, and every default is 0 or an empty string.
 */
package com.quatenix.dormelix.common.database.region.table

import androidx.annotation.Keep
import com.dbflow5.annotation.Column
import com.dbflow5.annotation.Index
import com.dbflow5.annotation.PrimaryKey
import com.dbflow5.annotation.Table
import com.quatenix.dormelix.common.database.region.RegionDatabase

@Table(database = RegionDatabase::class)
@Keep
class RegionTableProvince{
    @JvmOverloads constructor(
        id: Long = 0,
        code: String = "",
        name: String  = ""){
        this.id = id
        this.code = code
        this.name = name
    }

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Index
    @Column
    var code: String = ""

    @Column
    var name: String = ""
}
