/*
 * Lets the user apply for maintenance on one order item. `loadData` fetches the item info through
 * the view model, and a load-mode `ApplyRequestObserver` fills `pageData` and the views. Tapping
 * the address area opens the address list. The chosen address comes back through
 * `onEventAddNewAddr`, which updates `pageData` and the address views. Submitting checks the
 * reason, the images and the address, then uploads the images and sends the form through an Rx
 * chain whose result reaches a submit-mode observer. The lifecycle overrides wrap their `super`
 * calls in page-trace calls.
 */
package com.quatenix.dormelix.module.order.maintenance

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels

import app.util.ScaffoldLayout
import app.binding.MaintenanceApplyBinding
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrListActivity
import com.quatenix.dormelix.Classes.mall.myorder.addr.OrderAddrModel
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger

import utils.AppUtils
import utils.ToastUtils

import app.download.NavigationUtil
import com.quatenix.modulebase.network.ApiRequestBuilder
import mainthread.MainScheduler
import schedulers.IoScheduler
import dialog.ActionSheetDialog
import app.dispatch.EventDispatcher

import org.greenrobot.eventbus.Subscribe

//售后维保申请
class MaintenanceApplyActivity : BaseV3Activity<MaintenanceApplyBinding>(), View.OnClickListener {
    /**
     * Read from the launching intent on first use. If the extra is missing, both the load and the
     * submit send an empty string.
     */
    private val orderGoodsId by lazy {
        intent.getStringExtra("orderGoodsId")
    }

    /**
     * Activity-scoped view model that survives configuration changes.
     */
    private val viewModel by viewModels<MaintenanceApplyViewModel>()

    /**
     * Set only by the load observer on success; until then the address views do nothing.
     */
    lateinit var pageData:GoodsMaintenanceInfo //页面数据


    override fun enableEventBus(): Boolean = true

    /**
     * The one-argument observer constructor selects load mode.
     */
    override fun loadData() {
        viewModel.loadMaintenanceInfo(orderGoodsId?:"")
                .compose(NavigationUtil.bindLifecycle<Any>(this))
                .subscribe(ApplyRequestObserver(this))
    }


    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        ScaffoldLayout.onEvent("applyfor_maintenance")
        appBarView?.delegate?.setTitle("维修申请")
        binding?.photoPickerView?.ensureRecyclerView()
        // Sends taps on the add-address text, the address block and the apply button to `onClick`,
        // with 200L as the debounce interval.
        AppUtils.setDebouncedClickListener(arrayOf(binding?.addAddrText,binding?.recAddrLayout,binding?.applyButton),true,200L,this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        // Begin and end bracket `super.onCreate`, so the traced span covers the base class's
        // setup.
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true)
        PageManger.onTracePageBegin(this, "onStart", true)
        super.onStart()
        PageManger.onTracePageEnd(this, "onStart", true)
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

    override fun onPause() {
        PageManger.onTracePageBegin(this, "onPause", true)
        super.onPause()
        PageManger.onTracePageEnd(this, "onPause", true)
    }

    override fun onStop() {
        LaunchManager.onTracePage(this, "page_onStop", true)
        super.onStop()
    }

    override fun onClick(view: View) {
        when(view){
            //添加地址
            binding?.addAddrText->{
                // Does nothing until `pageData` has loaded. The current address goes along as
                // "orderAddrModel" only when its `address_id` is non-empty; otherwise a null
                // bundle is passed.
                if(::pageData.isInitialized) OrderAddrListActivity.start(this@MaintenanceApplyActivity,if(!TextUtils.isEmpty(pageData.address.address_id)) Bundle().apply {  putSerializable("orderAddrModel",pageData.address) } else null)
            }
            binding?.recAddrLayout->{
                if(::pageData.isInitialized) OrderAddrListActivity.start(this@MaintenanceApplyActivity,if(!TextUtils.isEmpty(pageData.address.address_id)) Bundle().apply {  putSerializable("orderAddrModel",pageData.address) } else null)
            }
            //submit
            binding?.applyButton->{
                // The text is trimmed, so a whitespace-only reason counts as empty. The checks run
                // in order (reason, images, address), and the first failure toasts and returns.
                val desc = binding?.descEditText?.textEx?.trim()
                if(desc.isNullOrEmpty()){
                    ToastUtils.show("请填写申请原因")
                    return;
                }
                val images = binding?.photoPickerView?.selectedPaths
                if (images.isNullOrEmpty()){
                    ToastUtils.show("请上传商品图片")
                    return
                }
                if(TextUtils.isEmpty(pageData.address.address_id)){
                    ToastUtils.show("请选择收货地址")
                    return
                }

                val params = HashMap<String,String>().apply {
                    put("order_goods_id",orderGoodsId?:"")
                    put("num",binding?.quantityView?.number.toString())
                    // Comes from `pageData.address`, which `onEventAddNewAddr` overwrites with the
                    // user's latest pick.
                    put("address_id", pageData.address.address_id)
                    put("reason",desc)
                }
                val observer = ApplyRequestObserver(this,codeIsSubmit)
                // Uploads the selected images and then builds and sends the request. The work runs
                // on the IO scheduler, and results are delivered on the main thread so the
                // observer can update views and finish the activity.
                ApiRequestBuilder.paramsWithUpLoadFile(images)
                        .map(EventDispatcher(images,params,observer,viewModel))
                        .flatMap(ActionSheetDialog(20,observer,params))
                        .subscribeOn(IoScheduler.scheduler)
                        .observeOn(MainScheduler.get())
                        .subscribe(observer)
            }
        }
    }

    /**
     * Receives the address picked on the list screen. Replacing `pageData.address` makes the next
     * submit send this `address_id`.
     */
    @Subscribe
    fun onEventAddNewAddr(orderAddrModel: OrderAddrModel) {
        pageData.address = orderAddrModel
        updateAddressView(orderAddrModel)
    }

    /**
     * A non-empty `address_id` hides the add prompt and shows the consignee, mobile and full
     * address. For example, consignee "Li" with mobile "138" shows "收货人：Li 138". A null address or
     * an empty id shows only the add prompt.
     */
    fun updateAddressView(orderAddrModel: OrderAddrModel?){
        if(orderAddrModel!=null&&!TextUtils.isEmpty(orderAddrModel.address_id)){ //更新地址信息
            binding?.addAddrText?.visibility = View.GONE
            binding?.recAddrLayout?.visibility = View.VISIBLE
            binding?.consigneeText?.text = "收货人：" + orderAddrModel.consignee +" "+ orderAddrModel.mobile
            binding?.recAddrText?.text = orderAddrModel.getFullAddress()
        }else{
            binding?.addAddrText?.visibility = View.VISIBLE
            binding?.recAddrLayout?.visibility = View.GONE
        }
    }


    companion object{
        @JvmField
        val defaultCode = 0
        /**
         * Any value other than `defaultCode` sends `ApplyRequestObserver` down its submit branch.
         */
        private val codeIsSubmit = 1
    }

}
