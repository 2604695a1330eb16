/*
 * Web page bridge whose one JavaScript-callable method reports success by setting a RESULT_OK
 * fragment result.
 */
package com.fendelix.open.card.record

import android.app.Activity.RESULT_OK
import android.webkit.JavascriptInterface
import com.fendelix.lib.web.BaseWebUIF

class OpenCardMailingWebUIF : BaseWebUIF() {

    @JavascriptInterface
    fun openCardPaySuccess() {
        setFragmentResult(RESULT_OK, null)
    }

}
