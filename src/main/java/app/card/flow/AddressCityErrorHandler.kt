/*
 * On error, calls loadRemoveAll on the owner's fragment and toasts the throwable's message.
 */
package app.card.flow

import app.util.AppUtils

suspend fun AddressCityErrorHandler.invoke(throwable: Throwable) {
    owner.fragment.loadRemoveAll()
    AppUtils.showToast(throwable.message)
}
