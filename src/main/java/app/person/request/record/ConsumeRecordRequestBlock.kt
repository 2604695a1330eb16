package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.record.ConsumeRecordMain

/**
 * 消费记录请求块
 */
class ConsumeRecordRequestBlock(val fragment: ConsumeRecordMain) : (RequestBuilder<ConsumeRecordB>) -> Unit {

    /**
     * 配置请求回调
     */
    override fun invoke(builder: RequestBuilder<ConsumeRecordB>) {
        /**
         * 请求
         */
        builder.request = ConsumeRecordFetch()::invoke

        /**
         * 成功
         */
        builder.success = ConsumeRecordTabsHandler(this)::invoke

        /**
         * toast
         */
        builder.onCode101 = ConsumeRecordToastHandler(this)::invoke

        /**
         * message
         */
        builder.onCode102 = ConsumeRecordMessageHandler(this)::invoke

        /**
         * 空数据
         */
        builder.onCode103 = ConsumeRecordNoDataHandler(this)::invoke

        /**
         * 错误
         */
        builder.onError = {
            fragment.loadError(it.message)
        }
    }
}
