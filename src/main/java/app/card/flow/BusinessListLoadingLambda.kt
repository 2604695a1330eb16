/*
 * Switches on the outer screen's loading state by calling loading(true); takes no input.
 */
package app.card.flow

class BusinessListLoadingLambda(private val owner: FragmentRequestHolder) {
    suspend operator fun invoke() {
        owner.outer.loading(true)
    }
}
