/*
 * Turns on the fragment's loading state through loading(true).
 */
package app.person.request.record

/** 显示"加载中"提示 */
internal class ConsumeRecordLoadingStep(private val owner: ConsumeRecordConfigurer) {

    suspend operator fun invoke() = owner.fragment.loading(true)
}
