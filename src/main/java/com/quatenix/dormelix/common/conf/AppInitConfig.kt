/*
 * Keeps the app's init configuration in memory. It loads lazily from the MMKV cache, or from the
 * bundled "init_info" asset when nothing is cached or the cached JSON fails to parse. init warms
 * that load on an IO coroutine. update fetches a fresh config at most once while isInitialized
 * stays true, and a failed fetch clears the flag. A successful fetch caches the raw JSON, swaps
 * the model and emits Success. It then checks the database, updates the HTML template and
 * refreshes start ads, in that order.
 */
package com.quatenix.dormelix.common.conf

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.utils.scope
import com.google.gson.JsonObject
import com.quatenix.common.HtmlTemplate
import com.quatenix.common.Resource
import com.quatenix.dormelix.common.conf.model.InitInfoConfigModel
import com.quatenix.dormelix.common.database.DatabaseUpdater
import com.quatenix.dormelix.module.ad.app_ad.AppStartAdUtils
import com.quatenix.modulebase.common.DebugConfig
import com.quatenix.modulebase.network.HttpResult
import com.quatenix.modulebase.network.RequestBuilder
import com.quatenix.modulebase.network.asHttpResult
import com.quatenix.modulebase.network.excetpion.DYException
import cache.AppCache
import java.io.BufferedInputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object AppInitConfig {
    private const val KEY_INIT_CONFIG = "init_config"

    /**
     * Written under the object's monitor by both getInitInfoModel and updateInitInfoModel.
     */
    @Volatile
    private var initInfoModel: InitInfoConfigModel? = null

    /**
     * Blocks repeat fetches from update, and is reset to false when a fetch or parse fails so a
     * later call retries.
     */
    internal var isInitialized = false

    /**
     * Stays Loading until a server config is applied, because lazy loads from cache or asset never
     * emit.
     */
    private val _updateInitInfoFlow = MutableStateFlow<Resource<Boolean>>(Resource.Loading)
    val updateInitInfoFlow: StateFlow<Resource<Boolean>> = _updateInitInfoFlow.asStateFlow()


    internal fun convertToConfigModel(json: JsonObject): InitInfoConfigModel =
        GsonUtils.getGson().fromJson(json, InitInfoConfigModel::class.java)

    fun getAssetFileContent(name: String): String {
        return Utils.getApp().assets.open(name).use { inputStream ->
            BufferedInputStream(inputStream).use { bufferedReader ->
                bufferedReader.reader(Charsets.UTF_8).readText()
            }
        }
    }

    // 懒加载
    @JvmStatic
    @Synchronized
    fun getInitInfoModel(): InitInfoConfigModel {
        if (initInfoModel == null) {
            val config = AppCache.mmkv.getString(KEY_INIT_CONFIG, null)
            val json = config ?: getAssetFileContent("init_info")
            // A corrupt cached string throws here and falls back to the asset. If the asset also
            // fails to parse, that exception escapes the catch.
            initInfoModel = try {
                convertToConfigModel(GsonUtils.fromJson(json, JsonObject::class.java))
            } catch (e: Throwable) {
                LogUtils.e(e.message)
                convertToConfigModel(GsonUtils.fromJson(getAssetFileContent("init_info"), JsonObject::class.java))
            }
        }
        // Both branches above assign a value or throw, so the value is non-null here.
        return initInfoModel!!
    }

    private fun updateApiConfig() {
        scope {
            val result =
                RequestBuilder.fromPath("appv3/init/info").retry(1).build().asHttpResult(this)

            val model = runCatching {
                val responseObj: HttpResult = result.getOrThrow()
                // Only a positive code counts as success. Zero or a negative code throws
                // DYException, which runCatching turns into null, as it does for network failures.
                if (responseObj.code > 0) {

                    // The raw data is cached before convertToConfigModel runs. A payload that then
                    // fails to convert still replaces the cache, and the next cold start falls
                    // back to the asset.
                    AppCache.mmkv.putString(KEY_INIT_CONFIG, GsonUtils.toJson(responseObj.data))
                    // 调试环境下写入本地文件, 便于开发调试
                    if (DebugConfig.isDebug()) {
                        FileIOUtils.writeFileFromString(
                            File(Utils.getApp().filesDir, "init_info"),
                            GsonUtils.toJson(responseObj.data)
                        )
                    }
                    convertToConfigModel(responseObj.data)
                } else {
                    throw DYException(responseObj.message)
                }
            }.getOrNull()

            // The model is swapped and announced before the database check, template update and ad
            // refresh use it.
            if (model != null) {
                updateInitInfoModel(model)
                DatabaseUpdater.checkAndUpdate(model)
                updateHtmlTemplate(model)
                AppStartAdUtils.refreshAds(model.ad.app_starts)
            } else {
                isInitialized = false
            }
        }
    }

    /* 更新 HTML 模板 */
    internal fun updateHtmlTemplate(model: InitInfoConfigModel) {
        // The template is updated only when both the version and the URL are non-empty.
        model.common.static_info.takeIf {
            it.package_ver.isNotEmpty() && it.package_url.isNotEmpty()
        }?.let {
            HtmlTemplate.updateHtmlTemplate(it.package_ver, it.package_url)
        }
    }

    /* 同步更新初始化配置并通知 */
    internal fun updateInitInfoModel(newModel: InitInfoConfigModel) {
        // Uses the same monitor as the synchronized getInitInfoModel, so a lazy load that is still
        // running cannot overwrite a newly fetched model afterwards.
        synchronized(this) {
            initInfoModel = newModel
            _updateInitInfoFlow.value = Resource.Success(true)
        }
    }

    fun init() {
        // Reading MMKV and the assets runs off the main thread, in a scope tied to no lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            // 提前触发。懒加载
            getInitInfoModel()
        }
    }

    fun update() {
        if (!isInitialized) {
            isInitialized = true
            updateApiConfig()
        }
    }
}
