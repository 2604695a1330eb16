/*
 * Calls loadRemoveAll on the person-number page, then alerts the given text on its activity.
 */
package app.card.flow

import app.util.AppUtils

class PersonNumItalyCityStep(private val outer: PersonNumInfoPresenter) {
    operator fun invoke(url: String) {
        outer.personNumInfoUi.loadRemoveAll()
        AppUtils.showAlert(outer.personNumInfoUi._mActivity, url)
    }
}
