/*
 * Calls loadRemoveAll on the holder's loader, then shows the given text as a toast.
 */
package app.card.flow

import app.util.AppUtils

class BusinessUserNextStep(private val outer: BusinessUserHolder2) {
    operator fun invoke(url: String) {
        outer.loader.loadRemoveAll()
        AppUtils.showToast(url)
    }
}
