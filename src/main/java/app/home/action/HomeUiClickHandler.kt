/*
 * Serves as a TipDialog listener for the home UI: confirming starts an HTTP request in the UI's
 * lifecycle scope, built by HomeUiSetup, and cancelling does nothing.
 */
package app.home.action

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.network.httpRequest
import com.fendelix.mainuser.HomeUiF

class HomeUiClickHandler(private val homeUi: HomeUiF) : TipDialog.Listener {
    override fun onConfirm(v: View) {
        homeUi.lifecycleScope.httpRequest(HomeUiSetup(homeUi))
    }

    override fun onCancel(v: View) {
    }
}
