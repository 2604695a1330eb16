package com.fendelix.web.recharge.activity

import android.os.Bundle
import b.a.a.a.d.a_2
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment

class UserOpenPackageUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        val f = a_2.b().a("/homeuser/package/order").t() as SupportFragment
        loadFragment(f)
    }
}
