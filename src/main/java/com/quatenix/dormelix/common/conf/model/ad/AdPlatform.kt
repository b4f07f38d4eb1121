/*
 * Lists ad platforms, each mapped to a lowercase string type.
 */
package com.quatenix.dormelix.common.conf.model.ad

enum class AdPlatform(val type: String) {
    AD_SCOPE("adscope"),

    GDT("gdt"),

    Singmob("sigmob");

}
