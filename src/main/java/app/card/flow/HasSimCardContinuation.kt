/*
 * Callback that shows the optional message through the person-info UIF's loadNoData, with 0 as the
 * first argument.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF

class HasSimCardContinuation(val owner: OpenCardPersonInfoUIF.PostInfoBlock) : suspend (String?) -> Unit {

    override suspend fun invoke(message: String?) {
        this.owner.owner.loadNoData(0, message)
    }
}
