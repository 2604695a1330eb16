/*
 * Shows the cost-detail screen. It sets the head-bar title and calls loading(true) in initView,
 * then, after the enter animation, starts GartaVelDetailRequestBlock with this fragment and the
 * "id" argument.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.gartavel.request.GartaVelDetailRequestBlock
import app.network.httpRequest
import com.fendelix.person.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class GartaVelDetailUIF : LoadHeadBarUIF() {
    override fun getContentLayout(): Int = R.layout.uif_long_haul_detail

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_cost_detail))
    }

    override fun initView() {
        loading(true)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Without arguments or without an "id" string, no request is made.
        arguments?.also {
            val gartaVelId = it.getString("id")
            if (gartaVelId != null) {
                lifecycleScope.httpRequest(GartaVelDetailRequestBlock(this, gartaVelId))
            }
        }
    }
}
