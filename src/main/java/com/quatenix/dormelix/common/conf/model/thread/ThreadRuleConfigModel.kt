/*
 * Post-creation rules: a photo button setting and minimum, maximum and suggested lengths for
 * content, images and title, each nested object created with zeros or empty strings.
 */
package com.quatenix.dormelix.common.conf.model.thread

import androidx.annotation.Keep

/**
 * [获取模块配置]帖子设置-add_rule
 */
@Keep
class ThreadRuleConfigModel {
    //button 按钮配置
    @JvmField
    var button: Button = Button()

    //content 输入框配置
    @JvmField
    var content: Length = Length()

    //img 图片-配置
    @JvmField
    var img: Length = Length()

    //title 左边标题配置
    @JvmField
    var title: Length = Length()

    //公用属性，最小输入，最大输入，建议输入
    @Keep
    class Length {
        // All three lengths stay zero until config fills them.
        @JvmField
        var min_length: Int = 0

        @JvmField
        var max_length: Int = 0

        @JvmField
        var best_length: Int = 0
    }

    //按钮配置
    @Keep
    class Button {
        @JvmField
        var photo: String = ""
    }
}
