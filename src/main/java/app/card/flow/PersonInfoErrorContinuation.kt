/*
 * On error, sets loadMode back to 0, then passes the throwable's message, which may be null, to
 * loadError.
 */
package app.card.flow

import com.fendelix.open.card.OpenCardPersonInfoUIF.PostInfoBlock

internal class PersonInfoErrorContinuation(private val owner: PostInfoBlock) {
    /**
     * 重置状态标记并显示错误信息。
     */
    operator fun invoke(throwable: Throwable) {
        owner.personInfo.loadMode = 0
        owner.personInfo.loadError(throwable.message)
    }
}
