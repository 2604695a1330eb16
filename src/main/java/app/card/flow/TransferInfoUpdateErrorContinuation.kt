/*
 * After a failure, runs the page's loadRemoveAll, then toasts the throwable's message, which
 * Kotlin types as nullable.
 */
package app.card.flow

import app.util.AppUtils

fun TransferInfoUpdateErrorContinuation(presenter: TransferInfoUpdateInit, pendingValue: Throwable) {
    presenter.page.loadRemoveAll()
    AppUtils.showToast(pendingValue.message)
}
