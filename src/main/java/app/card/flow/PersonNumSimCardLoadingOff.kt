/*
 * Calls loading(false) on the holder's page to turn its loading state off.
 */
package app.card.flow

internal class PersonNumSimCardLoadingOff(private val p: PersonNumInfoConfigLambda) {
    suspend operator fun invoke() {
        p.uif.loading(false)
    }
}
