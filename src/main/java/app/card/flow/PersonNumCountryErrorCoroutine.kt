/*
 * On failure, calls loadRemoveAll on the owner's screen, then shows the throwable's message as a
 * toast.
 */
package app.card.flow

import app.util.AppUtils

class PersonNumCountryErrorCoroutine(private val owner: PersonNumInfoInitializer) {

    suspend operator fun invoke(it: Throwable) {
        owner.screen.loadRemoveAll()
        AppUtils.showToast(it.message)
    }
}
