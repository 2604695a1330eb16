/*
 * Calls loadRemoveAll on the loader, then toasts the given text.
 */
package app.card.flow

import app.util.AppUtils

class ChangeInfoNextStep(private val outer: NextStepHolder) {
    operator fun invoke(url: String) {
        outer.loader.loadRemoveAll()
        AppUtils.showToast(url)
    }
}
