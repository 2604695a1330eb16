/*
 * Launch activity that applies the saved language, installs a custom layout factory, starts the
 * upgrade and function-status checks, and picks the first screen. The locale is set from the
 * stored language index in attachBaseContext, onCreate and onConfigurationChanged. Then onCreate
 * loads the introduction, login or home fragment by ARouter route. The route depends on the stored
 * version code and login flag. Activity results are passed on to the fragments.
 */
package com.talvotec.user

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.config.getConfig
import app.config.getLanguageIndex
import app.config.hasConfig
import app.config.isFlagSet
import app.config.versionCode
import app.inflater.FactoryDelegate
import app.inflater.LayoutFactory
import app.network.httpRequest
import app.util.YSPUtil
import app.upgrade.ExitOnClickListener
import app.upgrade.FunctionStatusBlock
import app.upgrade.GoogleUpgradeCheck
import app.upgrade.H5InitBlock
import app.util.SecurityUtil.isRooted
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.login.user.LoginUserUiF
import com.fendelix.mainuser.HomeUiF
import com.fenmerix.ui.R
import com.fenmerix.ui.base.BaseUIA
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import java.util.Locale

class MainUIA : BaseUIA() {

    /**
     * Installed in onCreate as the global RxJava error handler; accept does nothing, so errors
     * reaching RxJavaPlugins are dropped instead of going to the thread's uncaught-exception
     * handler.
     */
    object ErrorHandler : Consumer<Throwable> {
        // 忽略未被处理的 RxJava 异常
        override fun accept(t: Throwable) {
        }
    }

    /**
     * 每次Configuration发生改变就会调用此方法
     * @param newConfig 新配置
     */

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val resources = applicationContext.resources
        val configuration = resources.configuration
        // Index 0 gives Simplified Chinese, 1 English and 2 Italian; any other value, such as 5,
        // falls back to Simplified Chinese.
        val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale.ITALIAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
        configuration.setLocale(locale)
        // Rewrites application-level resources so strings resolved through applicationContext keep
        // the chosen language after a system configuration change.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val resources = applicationContext.resources
        val configuration = resources.configuration
        // Same index-to-locale mapping as onConfigurationChanged, applied before super.onCreate so
        // later inflation uses it.
        val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
            0 -> Locale.SIMPLIFIED_CHINESE
            1 -> Locale.ENGLISH
            2 -> Locale.ITALIAN
            else -> Locale.SIMPLIFIED_CHINESE
        }
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Must run before super.onCreate, because AppCompat installs its own inflater factory
        // there and a LayoutInflater accepts only one factory; the activity's delegate is passed
        // through FactoryDelegate.
        layoutInflater.factory2 = LayoutFactory().apply { factoryDelegate = FactoryDelegate(delegate) }
        super.onCreate(savedInstanceState)
        // Runs on the IO dispatcher inside lifecycleScope, so the check is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            GoogleUpgradeCheck(this@MainUIA)(this)
        }
        lifecycleScope.httpRequest(FunctionStatusBlock(this))
        setContentView(R.layout.base_uif)
        // Only on a fresh start; after recreation the fragment manager has already restored one of
        // these, and loading again would stack a duplicate.
        if (
            findFragment(LoginUserUiF::class.java) == null
            && findFragment(HomeUiF::class.java) == null
        ) {
            // With nothing stored this is 0, so a current versionCode of 5 gives 0 != 5 and the
            // introduction route is chosen.
            val defaultVersionCode = YSPUtil.getInstance().get("config", "version_code", DEFAULT_VALUE) as Int
            val currentVersionCode = versionCode
            val isShowFirstIntroduce = defaultVersionCode != currentVersionCode
            var route = "/login/user"
            if (isShowFirstIntroduce) {
                route = "/mainuser/introduce"
            } else {
                // A missing login flag reads as false and keeps the login route.
                val loginStatus = YSPUtil.getInstance().get("user", "login_status", false) as Boolean
                if (loginStatus) {
                    route = "/home/main"
                }
            }
            // The route must resolve to an ISupportFragment, otherwise this cast throws.
            val fragment = ARouter.getInstance().build(route).navigation() as ISupportFragment
            // Loaded into frame_layout, added to the back stack and without animation.
            loadRootFragment(R.id.frame_layout, fragment, true, false)
        }
        RxJavaPlugins.setErrorHandler(ErrorHandler)
        // The H5 init request is skipped when isFlagSet and isRooted() are both true, and it also
        // needs a "common" config entry.
        if (!(YSPUtil.getInstance().isFlagSet && isRooted())) {
            val h5ServerAddress = hasConfig("common")
            if (h5ServerAddress) {
                val h5Address = getConfig("common")
                lifecycleScope.httpRequest(H5InitBlock(this, h5Address))
            }
        }
    }

    /**
     * On API 24 and above the base context is replaced by one carrying the chosen locale; older
     * versions rely on the updateConfiguration calls instead.
     */
    override fun attachBaseContext(newBase: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val resources = newBase.resources
            val configuration = resources.configuration
            val locale = when (YSPUtil.getInstance().getLanguageIndex()) {
                0 -> Locale.SIMPLIFIED_CHINESE
                1 -> Locale.ENGLISH
                2 -> Locale.ITALIAN
                else -> Locale.SIMPLIFIED_CHINESE
            }
            configuration.setLocale(locale)
          val context = newBase.createConfigurationContext(configuration)
            super.attachBaseContext(context)
        }else{
            super.attachBaseContext(newBase)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the top-level fragments of supportFragmentManager receive the result here.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Fallback read for the stored version_code when none has been saved yet.
         */
        const val DEFAULT_VALUE = 0      // 默认值
        /**
         * The dialog cannot be dismissed with back or an outside tap; its only button is handled
         * by ExitOnClickListener.
         */
        fun showMessageDialog(activity: MainUIA, s: String) {
            AlertDialog.Builder(activity).let {
                it.setCancelable(false)
                it.setMessage(s)
                it.setPositiveButton(R.string.confirm, ExitOnClickListener(activity))
                it.show()
            }
        }
    }
}
