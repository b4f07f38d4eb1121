/*
 * Runs the profile screen that collects a nickname, a phone number and an SMS code before
 * registering or binding an account. Two intent extras choose the flow: type decides which input
 * groups are shown and whether saving submits at once, and mode selects the event names and
 * endpoints. collectParams is the single place that merges the intent's extra parameters with the
 * visible fields, and every save path reads from it. Saving with type 1 calls submit directly,
 * while other types first send the map through CheckMobileCoroutine. The lifecycle overrides only
 * wrap their super calls in page-trace hooks.
 */
package com.quatenix.dormelix.ui.user.login

import schedulers.IoScheduler
import mainthread.MainScheduler
import android.os.Bundle
import android.view.View
import app.net.api.ApiRequest
import app.binding.LoginBindPersonalInfoBinding
import utils.GsonUtils
import utils.LogUtils
import app.common.isReg
import app.common.setOnClickListener
import com.efs.sdk.launch.LaunchManager
import com.quatenix.dormelix.Classes.Mine.MyInfo.MyInfoResultCallback
import com.quatenix.modulebase.pagev2.BaseV3Activity
import com.umeng.pagesdk.PageManger
import delegates.lazyInit
import kotlinx.coroutines.Job
import app.layout2.ApiRequestHelper
import java.util.HashMap

class BindUserInfoActivity : BaseV3Activity<LoginBindPersonalInfoBinding>(), View.OnClickListener {

    companion object {
        /**
         * Fallback for the type and mode extras, and also the flag passed to BindUserInfoObserver
         * when a code is sent.
         */
        const val defaultFlag = 0
    }

    @JvmField
    var countdownJob: Job? = null
    @JvmField
    val countdownSeconds = 60

    /**
     * Read on first access, so the intent must already be in place; type 1 hides the phone group
     * and skips the mobile check on save.
     */
    private val typeLazy = lazyInit { intent.getIntExtra(LoginUtils.PARAM_TYPE, defaultFlag) }

    val type: Int get() = typeLazy.value

    /**
     * -1003 selects the "connect_reg" and "reg" events and the register/connect endpoint, and
     * -1005 turns the screen into phone binding.
     */
    private val modeLazy = lazyInit { intent.getIntExtra(LoginUtils.PARAM_MODE, defaultFlag) }

    /**
     * Callers must pass PARAM_PARAMS, because a missing extra makes this non-null cast throw the
     * first time collectParams runs.
     */
    private val extraParamsLazy = lazyInit { intent.getSerializableExtra(LoginUtils.PARAM_PARAMS) as HashMap<String, String> }

    /**
     * A single watcher instance is shared by all three edit fields.
     */
    private val textWatcher = InputWatcher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchManager.onTracePage(this, "page_onCreate", true)
        PageManger.onTracePageBegin(this, "onCreate", true)
        super.onCreate(savedInstanceState)
        PageManger.onTracePageEnd(this, "onCreate", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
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

    override fun onPageViewCreated(savedInstanceState: Bundle?) {
        appBarView?.delegate?.setTitle("完善资料")
        binding.nicknameEdit.addTextChangedListener(textWatcher)
        binding.phoneEdit.addTextChangedListener(textWatcher)
        binding.smsCodeEdit.addTextChangedListener(textWatcher)
        setOnClickListener(binding.saveButton, binding.getSmsCodeText)
        // Returns early, so with type 1 the -1005 layout changes below never apply.
        if (type == 1) {
            binding.bindPhoneContainer.visibility = View.GONE
            return
        }
        if (modeLazy.value == -1005) {
            binding.nicknameContainer.visibility = View.GONE
            binding.nicknameTipsText.visibility = View.GONE
            appBarView?.delegate?.setTitle("绑定手机号")
            binding.tipsText.text = "绑定手机号，保障您的账户安全"
            binding.saveButton.text = "保存"
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.getSmsCodeText) {
            // Requires 11 digits starting with 1: "13800000000" passes, while a 10-digit number or
            // one starting with 2 does nothing and shows no message.
            if (binding.phoneEdit.text.toString().isReg("^[1]\\d{10}\$")) {
                val mobOEvent = if (-1003 == modeLazy.value) "connect_reg" else "modify_new"
                LoginUtils.sendVerifyCode(binding.phoneEdit.text.toString(), mobOEvent)
                    .subscribe(BindUserInfoObserver(this, defaultFlag))
            }
        } else if (v == binding.saveButton) {
            if (type == 1) {
                submit()
            } else {
                val fromMobOEvent = hashMapOf<String, String>()
                fromMobOEvent.putAll(collectParams())
                // Maps mode to the check type, e.g. -1005 gives "modify"; any other mode sends an
                // empty string.
                val type = when (modeLazy.value) {
                    -1003 -> "reg"
                    -1005 -> "modify"
                    else -> ""
                }
                fromMobOEvent["type"] = type
                // The check runs as a coroutine tied to this activity, and CheckMobileCoroutine
                // receives both the map and the activity.
                ApiRequestHelper.launch(this, null, { CheckMobileCoroutine(fromMobOEvent, this@BindUserInfoActivity).checkMobile(this) }, 7)
            }
        }
    }

    /**
     * Copies the extras so the intent's map is not changed. Only visible groups add their trimmed
     * values, which overwrite any extra with the same key. For example, with type 1 the phone
     * group is gone, so only user_name is added.
     */
    fun collectParams(): HashMap<String, String> {
        val params = HashMap<String, String>(extraParamsLazy.value)
        if (binding.nicknameContainer.visibility == View.VISIBLE) {
            params["user_name"] = binding.nicknameEdit.text.toString().trim()
        }
        if (binding.bindPhoneContainer.visibility == View.VISIBLE) {
            params["mobile"] = binding.phoneEdit.text.toString().trim()
            params["code"] = binding.smsCodeEdit.text.toString().trim()
        }
        // Only the keys are logged; the values hold the phone number, the SMS code and login data.
        LogUtils.debug(GsonUtils.toJson(params.keys))
        return params
    }

    /**
     * The first two branches return an observable that is subscribed once at the end. The else
     * branch subscribes on its own or hands off to LoginUtils.bindOauth, then yields null so
     * nothing more is subscribed.
     */
    fun submit() {
        val task = if (type == 1) {
            val params = collectParams()
            val request = ApiRequest.forModule("/app/register/mobile")
            request.putParams(params)
            request.method = 1
            request.createObservable()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get())
        } else if (-1003 == modeLazy.value) {
            val params = collectParams()
            val request = ApiRequest.forModule("/app/register/connect")
            request.putParams(params)
            request.method = 1
            request.createObservable()
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.get())
        } else {
            // type 2 sends the token request with MyInfoResultCallback, which also receives the
            // params and the type.
            if (type == 2) {
                val params = collectParams()
                val request = ApiRequest.forModule("/app/oauth/token")
                request.putParams(params)
                request.method = 1
                request.createObservable()
                    .subscribeOn(IoScheduler.IO)
                    .observeOn(MainScheduler.get())
                    .subscribe(MyInfoResultCallback(this, this, params, type, 3))
            } else {
                LoginUtils.bindOauth(this, collectParams(), type)
            }
            null
        }
        // Passes 1 here, where the code-send path passes defaultFlag 0, so BindUserInfoObserver
        // can tell the two results apart.
        task?.subscribe(BindUserInfoObserver(this, 1))
    }
}
