package com.fendelix.web.recharge.activity

import android.os.Bundle
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.ui.base.BaseUIA

/** A web page (extra "url") in an activity of its own. */
class BaseWebUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        loadFragment(BaseWebUIF.create(intent.getStringExtra("url")))
    }
}
