/*
 * Hides the loading indicator for the country step of the person-info flow.
 */
package app.card.flow

internal fun runOpenCardCountryLoading(presenter: PersonInfoRequestBlock) {
    presenter.owner.loading(false)
}
