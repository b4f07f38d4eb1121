/*
 * Waits two seconds, makes sure each footer menu's normal and selected icon is in an app-private
 * tab_icon folder by downloading any that are absent, then builds one TabStyleConfig per menu with
 * its name, two text colors and a state-based icon. The list reaches onLoaded only when every icon
 * file exists after the download pass; otherwise load returns without calling it. Files are named
 * by the URL's file name with everything from the first '?' removed.
 */
package com.quatenix.dormelix.Classes

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.AppUtils
import utils.FileUtils
import java.io.File

class FooterTabIconLoader(
    private val configListModel: List<InitInfoConfigModel.Index.FooterMenu>,
    private val onLoaded: (List<TabStyleConfig>) -> Unit
) {

    /**
     * Each download is awaited before the next starts, so the existence checks below see whatever
     * was written; a failed download makes the method return early.
     */
    suspend fun load(scope: CoroutineScope) {
        delay(2000)
        val iconDir = AppUtils.getApp().filesDir.absolutePath + File.separator + "tab_icon"
        FileUtils.createOrExistsDir(FileUtils.getFileByPath(iconDir))

        // Download missing icons
        for (footerMenu in configListModel) {
            TabIconUtils.downloadIconIfMissing(scope, iconDir, footerMenu.img_normal_3x)
            TabIconUtils.downloadIconIfMissing(scope, iconDir, footerMenu.img_select_3x)
        }

        // Check all icons downloaded
        if (configListModel.isNotEmpty()) {
            for (footerMenu in configListModel) {
                var normalFileName = FileUtils.getFileName(footerMenu.img_normal_3x)
                if (normalFileName.contains("?")) {
                    normalFileName = normalFileName.substring(0, normalFileName.indexOf("?"))
                }
                // One missing file ends the whole load, so onLoaded gets either every tab or
                // nothing.
                if (!FileUtils.isFileExists(File(iconDir, normalFileName))) return

                var selectedFileName = FileUtils.getFileName(footerMenu.img_select_3x)
                if (selectedFileName.contains("?")) {
                    selectedFileName = selectedFileName.substring(0, selectedFileName.indexOf("?"))
                }
                if (!FileUtils.isFileExists(File(iconDir, selectedFileName))) return
            }
        }

        // Build result
        val array = ArrayList<TabStyleConfig>(configListModel.size)
        for (footerMenu in configListModel) {
            val selectName = TabIconUtils.stripQueryString(footerMenu.img_select_3x)
            val path = File(iconDir, selectName).absolutePath
            val normalName = TabIconUtils.stripQueryString(footerMenu.img_normal_3x)
            val defaultPath = File(iconDir, normalName).absolutePath

            val textTabAry = footerMenu.name
            // A null, empty or unparsable color string falls back to the hard-coded default.
            val textColor = TabIconUtils.parseColorOrDefault(Color.parseColor("#333333"), footerMenu.fontcolor_normal)
            val textSelectedColor = TabIconUtils.parseColorOrDefault(Color.parseColor("#3997FF"), footerMenu.fontcolor_select)
            val iconSelectDraw = Drawable.createFromPath(path)
            val iconDefaultDraw = Drawable.createFromPath(defaultPath)
            val sl = StateListDrawable()
            // StateListDrawable uses the first state set that matches, so selected or pressed
            // shows the selected icon, and the empty set added last covers every other state.
            sl.addState(intArrayOf(android.R.attr.state_selected), iconSelectDraw)
            sl.addState(intArrayOf(android.R.attr.state_pressed), iconSelectDraw)
            sl.addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_selected), iconSelectDraw)
            sl.addState(intArrayOf(), iconDefaultDraw)

            array.add(TabStyleConfig(textTabAry, textColor, textSelectedColor, sl))
        }

        onLoaded(array)
    }
}
