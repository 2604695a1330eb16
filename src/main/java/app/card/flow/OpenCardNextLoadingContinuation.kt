/*
 * Hides the loading indicator after the person-info next step.
 */
package app.card.flow

internal fun runOpenCardNextLoading(presenter: PersonInfoNextHolder) {
    presenter.owner.loading(false)
}
