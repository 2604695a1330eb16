/*
 * Calls loadRemoveAll on the owner's loader, then shows the passed message through
 * AppUtils.showToast.
 */
package app.card.flow

import app.util.AppUtils

class PersonInfoNextCallback(
    private val owner: PersonInfoNextHolder,
) : suspend (String) -> Unit {
    override suspend fun invoke(p1: String) {
        owner.loader.loadRemoveAll()
        AppUtils.showToast(p1)
    }
}
