/*
 * Activity shell that loads the fragment routed at /mailing/address as its content. It passes
 * along the "bean" extra if that extra is a MailingAddressBean; a missing or different extra is
 * passed as null.
 */
package com.fendelix.web.recharge.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.bean.MailingAddressBean
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment

class MailingAddressUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        val bean = intent.getSerializableExtra("bean") as? MailingAddressBean
        val f = ARouter.getInstance()
            .build("/mailing/address")
            .apply {
                withSerializable("bean", bean)
            }
            .navigation() as SupportFragment
        loadFragment(f)
    }
}
