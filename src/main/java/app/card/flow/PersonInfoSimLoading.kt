/*
 * Turns off the page's loading state for the post-info block.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF.PostInfoBlock

class PersonInfoSimLoading(private val owner: PostInfoBlock) {
    operator fun invoke() {
        owner.uif.loading(false)
    }
}
