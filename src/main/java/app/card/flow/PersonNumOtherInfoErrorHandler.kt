/*
 * On error, clears all loading on the bound personal info screen, then restores its saved data.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF

internal class PersonNumOtherInfoErrorHandler(private val otherInfoHolder: CardPersonInfoBind) {
    suspend operator fun invoke(error: Throwable) {
        otherInfoHolder.uif.apply {
            loadRemoveAll()
            this.restoreSavedData()
        }
    }
}
