/*
 * Calls loadRemoveAll, toasts the given text, then re-enables the page's right buttons through
 * PersonNumInfoUIF.
 */
package app.card.flow

import app.util.AppUtils
import com.fendelix.open.card.PersonNumInfoUIF

class PersonNumSimCardStep(private val outer: PersonNumInfoConfigLambda) {
    operator fun invoke(url: String) {
        outer.uif.loadRemoveAll();
        AppUtils.showToast(url)
        PersonNumInfoUIF.enableRightButtons(outer.uif)
    }
}
