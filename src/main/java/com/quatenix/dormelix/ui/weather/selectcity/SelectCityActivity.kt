/*
 * Hosts the city-selection navigation graph and returns the chosen place to its caller. Each
 * lifecycle override surrounds the superclass call with LaunchManager and PageManger tracing
 * calls. returnCity is called by the item handlers: it packs a CityItemModel into a LocationModel,
 * sets it as the result and finishes.
 */
package com.quatenix.dormelix.ui.weather.selectcity

import android.content.Intent
import android.os.Bundle
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.weather.model.LocationModel
import com.quatenix.dormelix.ui.weather.selectcity.model.CityItemModel
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity
import com.umeng.pagesdk.PageManger

class SelectCityActivity : BaseV3NavHostActivity() {

    override fun getNavGraphId(): Int {
        return R.navigation.mav_select_city
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // The begin and end calls bracket super, so the traced span covers the base-class work of
        // each callback.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onRestart() {
        LaunchManager.onTracePage(this, "page_onReStart", true)
        super.onRestart()
    }

    override fun onResume() {
        PageManger.onTracePageBegin(this, "onResume", true)
        super.onResume()
        PageManger.onTracePageEnd(this, "onResume", true)
        LaunchManager.onTracePage(this, "page_onResume", false)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    fun returnCity(cityItemModel: CityItemModel) {
        // Only location, name and code come from the chosen item; the other two arguments are
        // fixed strings.
        val model = LocationModel(
            cityItemModel.location,
            cityItemModel.name,
            "12~20",
            "CLEAR_DAY",
            cityItemModel.code
        )
        val intent = Intent()
        intent.putExtra("city", model)
        // The model travels under the "city" extra with result code 4, so the caller must check
        // that code and key to read it.
        this.setResult(4, intent)
        // Finishing the activity ends the whole selection flow at once, whichever screen made the
        // choice.
        this.finish()
    }


}
