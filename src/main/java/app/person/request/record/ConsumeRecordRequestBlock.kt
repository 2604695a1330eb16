package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.bean.ConsumeRecordB
import com.fendelix.person.record.ConsumeRecordMain

/**
 * 消费记录请求块
 */
internal class ConsumeRecordRequestBlock(val view: ConsumeRecordMain) : (RequestBuilder<ConsumeRecordB>) -> Unit {

    /**
     * 配置请求回调
     */
    override fun invoke(builder: RequestBuilder<ConsumeRecordB>) {
        /**
         * 请求
         */
        builder.onStart(ConsumeRecordFetch())

        /**
         * 成功
         */
        builder.onSuccess(ConsumeRecordTabsHandler(this))

        /**
         * toast
         */
        builder.onToast = ConsumeRecordToastHandler(this)

        /**
         * message
         */
        builder.onMessage = ConsumeRecordMessageHandler(this)

        /**
         * 空数据
         */
        builder.onNoData = ConsumeRecordNoDataHandler(this)

        /**
         * 错误
         */
        builder.onError = {
            view.loadError(it.message)
        }
    }
}
