/*
 * The second step of the password reset. It reads the mobile and code passed on from the first
 * step lazily, sets the page title, and hands the submit tap to a ClickHandler.
 */
package com.quatenix.dormelix.Classes.Mine.safe

import android.os.Bundle
import app.click.ClickHandler
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.LoginResetPwdBinding
import utils.AppUtils

class ChangePasswordNextFragment : BaseV3Fragment<LoginResetPwdBinding>() {
    /**
     * The value is read from the arguments on first access and then kept. The String cast in
     * mobile and code throws if the stored value is not a String.
     */
    val lazyParamOne = lazy(ChangePasswordNextArgs(this, 0))

    val lazyParamTwo = lazy(ChangePasswordNextArgs(this, 1))

    /** The verified mobile and code the first step passed on (its "mobile" and "code" arguments). */
    val mobile: String get() = lazyParamOne.value as String
    val code: String get() = lazyParamTwo.value as String

    override fun loadData() {

    }
    override fun onPageViewCreated(
        savedInstanceState: Bundle?
    ) {
        (appBarView as TitleBarView?)?.delegate?.setTitle("密码重置")
        // Submitting is debounced over a 400L interval, so one submission is sent per burst of
        // taps.
        AppUtils.setDebouncedClick(binding.btnSumbit, 400L, ClickHandler(this, 6))
    }

}
