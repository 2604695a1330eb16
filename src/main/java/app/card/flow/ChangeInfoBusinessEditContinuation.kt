/*
 * Shows the given message as an alert on the owner's activity.
 */
package app.card.flow

internal fun runChangeInfoBusinessEdit(parent: ChangeInfoBusinessHolder, value: String) {
    parent.owner._mActivity.showAlert(value)
}
