/*
 * Wraps a main tab number in an event; Tab marks ints meant to be TAB_FIRST or TAB_SECOND.
 */
package com.quatenix.dormelix.ui.main.event

import androidx.annotation.IntDef

class MainTabChangeEvent(val tab: Int){
    companion object{
        const val TAB_FIRST = 1
        const val TAB_SECOND = 2
    }
    @IntDef(TAB_FIRST, TAB_SECOND)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Tab
}
