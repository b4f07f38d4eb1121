/*
 * Maps one area row of RegionDatabase for DBFlow: each var is a column, id is an autoincrement
 * primary key, and code and citycode are indexed. @Keep stops code shrinking from removing or
 * renaming the class and its members, which DBFlow reaches through generated code.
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
class RegionTableArea {

    /**
     * With JvmOverloads, Java callers and DBFlow can build an empty row without arguments. Every
     * column defaults to 0 or an empty string, so no field holds null.
     */
    @JvmOverloads constructor(id: Long = 0,
                code: String = "",
                name: String = "",
                short_name: String = "",
                citycode: String = "",
                weather_code: String = "",
                nmc_code: String = "",
                port_id: String = "",
                location: String = "",
                total_fishing: String = "",
                total_shop: String = "")
            : super(){
        this.id = id
        this.code = code
        this.name = name
        this.short_name = short_name
        this.citycode = citycode
        this.weather_code = weather_code
        this.nmc_code = nmc_code
        this.port_id = port_id
        this.location = location
        this.total_fishing = total_fishing
        this.total_shop = total_shop
    }

    /**
     * DBFlow treats an id left at 0 as unset, so SQLite assigns the next value on insert.
     */
    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Index
    @Column
    var code: String = ""

    @Column
    var name: String = ""

    @Column
    var short_name: String = ""

    /**
     * Indexed so that area lookups filtered by citycode avoid a full table scan.
     */
    @Column
    @Index
    var citycode: String = ""

    @Column
    var weather_code: String = ""

    @Column
    var nmc_code: String = ""

    @Column
    var port_id: String = ""

    @Column
    var location: String = ""

    @Column
    var total_fishing: String = ""

    @Column
    var total_shop: String = ""
}
