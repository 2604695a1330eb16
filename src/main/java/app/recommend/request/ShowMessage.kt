package app.recommend.request

import app.util.AppUtils

/**
 * Removes loading views, then toasts the message in the hosting activity.
 */
internal fun GartaVelSearchChildRequest.showMessage(message: String?) {
    ui.loadRemoveAll()
    AppUtils.showToast(context = ui._mActivity, content = message)
}
