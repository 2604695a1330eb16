/*
 * Application base whose onCreate stores the application in AppUtils and then runs SDK setup.
 * Setup covers Fragmentation with stack view mode 2 and debug off, ARouter, screen metrics and
 * LitePal. Subclasses can override initSdks to change this setup.
 */
package com.fendelix.lib.config

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.Fragmentation
import org.litepal.LitePal
import app.util.AppUtils

/**
 * LeakingThis is suppressed because onCreate passes this to an open method.
 */
@Suppress("SpellCheckingInspection", "LeakingThis")
open class LibApp : Application() {

    open fun initSdks(context: Application) {
        Fragmentation.builder()
            .stackViewMode(2)
            .debug(false)
            .install()
        initARouter(context)
        val dm = context.resources.displayMetrics
        val density = dm.density
        // The width is kept in pixels, and the px2dp calls convert width and height.
        AppUtils.screenWidth = dm.widthPixels
        AppUtils.px2dp(context, AppUtils.screenWidth)
        AppUtils.px2dp(context, dm.heightPixels)
        initLitePal(context)
    }

    private fun initARouter(application: Application) {
        ARouter.init(application)
    }

    private fun initLitePal(application: Application) {
        LitePal.initialize(application)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before initSdks, so context is already set when px2dp runs.
        AppUtils.context = this
        initSdks(this)
    }
}
