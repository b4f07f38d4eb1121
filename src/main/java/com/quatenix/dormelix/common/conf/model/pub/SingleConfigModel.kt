/*
 * A selectable option with id, name, value and a single-choice flag, made Serializable.
 */
package com.quatenix.dormelix.common.conf.model.pub

import androidx.annotation.Keep

import java.io.Serializable

/**
 * [获取模块配置] 公共配置
 */
@Keep
class SingleConfigModel : Serializable {


    /**
     * A null id or name is stored as an empty string.
     */
    constructor(id:String?,name:String?){
        this.id=id?:""
        this.name=name?:""
    }

    constructor()

    @JvmField
    var id: String = ""

    @JvmField
    var name: String = ""

    @JvmField
    var value: String = "" //区域用到的value

    @JvmField
    var check_limit: Boolean = false //分组选择的时候 只能选择一个   true为只能选择一个
    //只有一个被选中
}
