package com.google.android.exoplayer2

import com.allen.library.SuperTextView
import com.blankj.utilcode.util.FileUtils
import com.cybenia.query.select
import com.quatenix.dormelix.common.database.region.CityDBManager
import com.quatenix.dormelix.common.database.region.table.RegionTableProvince
import com.quatenix.dormelix.common.location.LocationFailTips
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File

/**
 * The app's merged callbacks under one name. Kinds: 18 HtmlTemplateUpdater's copy, which replaces every file it
 * meets; 20 SettingActivity's location-fail-tips switch (checked means the tips still show); 29 the province rows
 * of the region database, for ProvinceListFragment.
 */
class p0_2(@JvmField val kind: Int) : FileUtils.OnReplaceListener, SuperTextView.OnSwitchCheckedChangeListener,
    ObservableOnSubscribe<MutableList<RegionTableProvince>> {

    override fun onReplace(srcFile: File, destFile: File): Boolean = true

    override fun onToggle(enabled: Boolean) {
        LocationFailTips.setNeverShowTips(!enabled)
    }

    override fun subscribe(emitter: ObservableEmitter<MutableList<RegionTableProvince>>) {
        emitter.onNext(select().from(RegionTableProvince::class).queryList(CityDBManager.getDatabaseWrapper()))
        emitter.onComplete()
    }
}
