package com.google.android.exoplayer2

import com.allen.library.SuperTextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ZipUtils
import com.dbflow5.query.select
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince
import com.quatenix.dormelix.common.location.LocationFailTips
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Function
import utils.PrefsHelper
import java.io.File

/**
 * The app's merged callbacks under one name. Kinds: 18 HtmlTemplateUpdater's copy, which replaces every file it
 * meets; 20 SettingActivity's location-fail-tips switch (checked means the tips still show); 29 the province rows
 * of the region database, for ProvinceListFragment.
 * Kind 17 is BasicLibInitializer's unpack of the bundled html.zip into the app's html folder when it is needed (as
 * HtmlTemplate unpacks it), stamped with the app version that BasicLibInitializer compares.
 */
class p0_2(@JvmField val kind: Int) : FileUtils.OnReplaceListener, SuperTextView.OnSwitchCheckedChangeListener,
    ObservableOnSubscribe<MutableList<RegionTableProvince>>, Function<Boolean, Boolean> {

    override fun onReplace(srcFile: File, destFile: File): Boolean = true

    override fun onToggle(enabled: Boolean) {
        LocationFailTips.setNeverShowTips(!enabled)
    }

    override fun apply(isNeedUnzip: Boolean): Boolean {
        if (isNeedUnzip) {
            val dataDir = Utils.getApp().applicationInfo.dataDir
            val htmlDir = File(dataDir, "html")
            val zipFile = File(File(dataDir, "html_tmp"), "html.zip")
            FileUtils.deleteAllInDir(htmlDir)
            FileUtils.createFileByDeleteOldFile(zipFile)
            Utils.getApp().assets.open("html.zip").use { input -> zipFile.outputStream().use { input.copyTo(it) } }
            ZipUtils.unzipFile(zipFile, htmlDir)
            PrefsHelper.getInstance("").put("last_unzip_app_version", "3.8.56_1")
            FileUtils.deleteAllInDir(zipFile.parentFile)
        }
        return isNeedUnzip
    }

    override fun subscribe(emitter: ObservableEmitter<MutableList<RegionTableProvince>>) {
        emitter.onNext(select().from(RegionTableProvince::class).queryList(CityDBManager.getDatabaseWrapper()))
        emitter.onComplete()
    }
}
