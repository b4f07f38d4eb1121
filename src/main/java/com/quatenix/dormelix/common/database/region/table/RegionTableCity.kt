/*
 * Maps one city row of RegionDatabase for DBFlow, with pinyin, py and city_group stored alongside
 * the codes and names. Each var is a column, id is an autoincrement primary key, and code and
 * provincecode are indexed. @Keep preserves the class and its members under code shrinking.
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
class RegionTableCity {

    /**
     * The no-argument form comes from JvmOverloads and builds an empty row. Every column defaults
     * to 0 or an empty string, so no field is ever null.
     */
    @JvmOverloads constructor(id: Long = 0,
                code: String = "",
                name: String = "",
                short_name: String = "",
                provincecode: String = "",
                weather_code: String = "",
                nmc_code: String = "",
                port_id: String = "",
                pinyin: String = "",
                py: String = "",
                city_group: String = "",
                location: String = "")
            : super(){
        this.id = id
        this.code = code
        this.name = name
        this.short_name = short_name
        this.provincecode = provincecode
        this.weather_code = weather_code
        this.nmc_code = nmc_code
        this.port_id = port_id
        this.pinyin = pinyin
        this.py = py
        this.city_group = city_group
        this.location = location
    }

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Column
    @Index
    var code: String = ""

    @Column
    var name: String = ""

    @Column
    var short_name: String = ""

    /**
     * Indexed so that city queries filtered by a provincecode value stay fast.
     */
    @Column
    @Index
    var provincecode: String = ""

    @Column
    var weather_code: String = ""

    @Column
    var nmc_code: String = ""

    @Column
    var port_id: String = ""

    @Column
    var pinyin: String = ""

    @Column
    var py: String = ""

    @Column
    var city_group: String = ""

    @Column
    var location: String = ""

}
