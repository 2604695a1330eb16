/*
 * Turns off the business holder's loader by calling loading with false.
 */
package app.card.flow

internal class BusinessNextLoadingReset(val businessHolder: BusinessUserHolder2) {
    suspend operator fun invoke() {
        businessHolder.loader.loading(false)
    }
}
