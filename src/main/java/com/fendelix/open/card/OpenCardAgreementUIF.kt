/*
 * Shows the agreement as a web page with a fixed title. A JavaScript call to agreeAction returns
 * the page's options string to the caller as a fragment result with code -1 under the key
 * "options", then closes the page.
 */
package com.fendelix.open.card

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.headbar.HeadBar

/**
 * 网页协议页面
 */
class OpenCardAgreementUIF : BaseWebUIF() {

    /**
     * 协议同意
     */
    @JavascriptInterface
    fun agreeAction(options: String) {
        val bd = Bundle()
        bd.putString("options", options)
        setFragmentResult(-1, bd)
        pop()
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.open_card_agreement_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The page's own title is ignored, and the fixed agreement title is set again instead.
     */
    override fun onWebTitle(title: String) {
        mHeadBar.setTitle(getString(R.string.open_card_agreement_title))
    }
}
