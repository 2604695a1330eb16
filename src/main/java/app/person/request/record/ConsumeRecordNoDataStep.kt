/*
 * Shows the fragment's no-data placeholder with the given message, passing 0 as the first
 * argument.
 */
package app.person.request.record

/** 展示"暂无数据"占位 */
internal class ConsumeRecordNoDataStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke(msg: String) = owner.fragment.loadNoData(0, msg)
}
