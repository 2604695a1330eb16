package com.fendelix.web.recharge.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment

/** The balance top-up screen in an activity of its own. */
class UserRechargeUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        loadFragment(ARouter.getInstance().build("/common/user/recharge").navigation() as SupportFragment)
    }
}
