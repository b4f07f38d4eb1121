package com.quatenix.dormelix.Classes.Mine.safe

import android.os.Bundle
import app.click.ClickHandler
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView
import app.binding.LoginResetPwdBinding
import utils.AppUtils

/**
 * Second password step. It runs the reset submission and reads two values through lazy
 * initializers.
 */
class ChangePasswordNextFragment : BaseV3Fragment<LoginResetPwdBinding>() {
    val lazyParamOne = lazy(ResetArgInitializer(this, 0))

    val lazyParamTwo = lazy(ResetArgInitializer(this, 1))

    override fun loadData() {

    }
    override fun onPageViewCreated(
        savedInstanceState: Bundle?
    ) {
        (appBarView as TitleBarView?)?.delegate?.setTitle("密码重置")
        // The 400 ms debounce keeps a double tap from submitting the reset twice.
        AppUtils.setDebouncedClick(binding.submitButton, 400L, ClickHandler(this, 6))
    }

}
