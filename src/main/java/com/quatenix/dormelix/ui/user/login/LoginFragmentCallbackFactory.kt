package com.quatenix.dormelix.ui.user.login

import android.text.Editable
import android.text.TextWatcher
import app.net.api.ApiRequest
import com.quatenix.dormelix.Classes.Mine.MyInfo.MultiTypeSubscriber
import com.quatenix.dormelix.widget.verifycode.VerifyCodeView
import mainthread.MainScheduler
import schedulers.IoScheduler

/**
 * The listeners of the SMS login pages: the phone page's get-code button is usable only with a
 * number typed, and a fully typed code signs in with the number it was sent to.
 */
object LoginFragmentCallbackFactory {

    fun createPhoneInputWatcher(fragment: LoginByPhoneFragment): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            fragment.binding.btnGetCode.isEnabled = !s.isNullOrBlank()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun createVerifyCodeFilledListener(fragment: InputSMSCodeFragment) =
        VerifyCodeView.OnAllFilledListener { code ->
            val params = HashMap<String, String>()
            params["mobile"] = InputSMSCodeFragmentArgs.fromBundle(fragment.requireArguments()).phoneNumber
            params["code"] = code
            ApiRequest.forModule("/app/oauth/token").run {
                putParams(params)
                method = 1
                // MultiTypeSubscriber's type 5 hands the answer to LoginResultHandler as an SMS login.
                createObservable()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(MultiTypeSubscriber(params, fragment, fragment.requireActivity(), 5))
            }
        }
}
