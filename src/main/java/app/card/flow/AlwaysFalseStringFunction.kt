/*
 * Supplies a string predicate that rejects every input, null included.
 */
package app.card.flow

// 对任意字符串始终返回 false 的判断函数
internal object AlwaysFalseStringFunction : (String?) -> Boolean {
    override fun invoke(p1: String?): Boolean {
        return false
    }
}
