/*
 * Calls loading(false) on personNumInfoUi and, unlike similar handlers, takes no pending value.
 */
package app.card.flow

fun PersonNumItalyCityContinuation(presenter: PersonNumInfoPresenter) {
    presenter.personNumInfoUi.loading(false)
}
