/*
 * Handles the buttons of an OpenCardActiveUIF according to the code given at construction. Code 0
 * disables the button and opens the scanner with request code 17; the fragment's onActivityResult
 * enables it again. Code 1 requires a scanned SIM number and then moves the wizard to step 1,
 * either by starting that step or by showing an existing recording page. Any other code throws.
 */
package com.fendelix.open.card

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.SupportFragment
import app.util.AppUtils

class OpenCardActiveClickListener(private var t: Int, private val any: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (t) {
            0 -> {
                // The scan button stays disabled until onActivityResult enables business_sim_scan
                // again, which blocks a second scanner launch.
                v.isEnabled = false
                val scanner = ARouter.getInstance()
                    .build("/lib/scan/main")
                    .withString("barCode", "barCode")
                // Request code 17 must match the check in OpenCardActiveUIF.onActivityResult, or
                // the scan result is ignored.
                scanner.navigation(((any as OpenCardActiveUIF).activity), 17)
            }

            1 -> {

                // An empty simCardNumber means no valid scan has been accepted yet.
                val isEmpty = (any as OpenCardActiveUIF).simCardNumber.isEmpty()
                if (isEmpty) {
                    AppUtils.showToast(R.string.open_card_scan_sim_toast)
                }
                if (!isEmpty) {
                    val detailUIF = (any as OpenCardActiveUIF).findFragment(OpenCardRecordingUIF::class.java)
                    val mainAgent = (any as OpenCardActiveUIF).parentFragment as OpenCardMainAgentUIF
                    val f: SupportFragment
                    // If no recording page is on the stack, fragments[1] is started fresh.
                    // Otherwise the existing recording page is shown and the current step's page
                    // is hidden.
                    if (detailUIF == null) {
                        f = mainAgent.fragments[1]
                        (any as OpenCardActiveUIF).start(f)
                    } else {
                        f = mainAgent.fragments[mainAgent.currentStep]
                        mainAgent.showHideFragment(detailUIF, f)
                    }
                    // The step indicator moves to index 1 in both cases.
                    mainAgent.moveToStep(1)
                }
            }

            else -> throw NullPointerException()
        }
    }
}
