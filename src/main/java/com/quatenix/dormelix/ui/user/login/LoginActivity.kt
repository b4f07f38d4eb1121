/*
 * Gives BaseV3NavHostActivity the login navigation graph and its first page; the graph defines the
 * rest of the page flow.
 */
package com.quatenix.dormelix.ui.user.login

import com.quatenix.dormelix.R
import com.quatenix.modulebase.pagev2.BaseV3NavHostActivity

/**
 * 登录页：手机号验证码登录为起始页，可切到密码登录、第三方登录与短信验证码页
 */
class LoginActivity : BaseV3NavHostActivity() {

    override fun getNavGraphId(): Int = R.navigation.user_login_graph

    override fun getStartDestinationId(): Int = R.id.login_by_phone_fragment
}
