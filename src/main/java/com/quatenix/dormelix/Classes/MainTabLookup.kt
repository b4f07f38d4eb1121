/*
 * Returns the tab whose legacyValue equals value, or null when none matches.
 */
package com.quatenix.dormelix.Classes

object MainTabLookup {
    fun fromLegacyValue(value: String?): MainTab? {
        return MainTab.values().firstOrNull { it.legacyValue == value }
    }
}
