/*
 * Activity shell with no extras of its own. It builds the fragment routed at
 * /homeuser/package/order, casts it to SupportFragment and loads it as its content.
 */
package com.fendelix.web.recharge.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment

class UserOpenPackageUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        val f = ARouter.getInstance().build("/homeuser/package/order").navigation() as SupportFragment
        loadFragment(f)
    }
}
