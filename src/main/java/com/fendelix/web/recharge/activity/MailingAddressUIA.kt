package com.fendelix.web.recharge.activity

import android.os.Bundle
import b.a.a.a.d.a_2
import com.fendelix.common.bean.MailingAddressBean
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment

class MailingAddressUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        val bean = intent.getSerializableExtra("bean") as? MailingAddressBean
        val f = a_2.b()
            .a("/mailing/address")
            .apply {
                a("bean", bean)
            }
            .t() as SupportFragment
        loadFragment(f)
    }
}
