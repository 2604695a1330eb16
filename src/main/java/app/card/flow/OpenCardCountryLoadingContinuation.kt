package app.card.flow

/**
 * Hides the loading indicator; this path does nothing else.
 */
internal fun runOpenCardCountryLoading(presenter: CountryOwner) {
    presenter.owner.loading(false)
}
