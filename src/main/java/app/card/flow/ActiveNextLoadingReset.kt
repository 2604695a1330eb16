/*
 * Turns off the active holder's loader by passing false to its loading call.
 */
package app.card.flow

/**
 * @param activeHolder ActiveNextHolder
 */
internal class ActiveNextLoadingReset(private val activeHolder: ActiveNextHolder) {
    suspend operator fun invoke() {
        activeHolder.loader.loading(false)
    }
}
