/*
 * Binds one convenience-service order to a list row, showing its order type, amount with fee, time
 * and a status label whose text and color come from a numeric status code. The adapter passes each
 * item as Any?, and setData casts it to ConvenienceServicesB, so any other item type throws
 * ClassCastException.
 */
package com.fendelix.common.holder

import android.view.ViewGroup
import android.widget.TextView
import app.adapter.BaseViewHolder
import com.fendelix.common.R
import com.fendelix.common.bean.ConvenienceServicesB

class ConvenienceServicesH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup,R.layout.item_convenience_services_list){
    override fun setData(data: Any?) {
        val b: ConvenienceServicesB = data as ConvenienceServicesB
        setChildText(R.id.item_type, b.orderType)
        // Joins amount and fee with a plus sign, so payMoney 10 and payFee 1 show as 10+1.
        setChildText(R.id.item_money, b.payMoney.toString()+"+"+b.payFee)
        setChildText(R.id.item_time, b.addtime)
        val status :Int = b.status
        val itemStatus :TextView = getView(R.id.item_status) as TextView
        when(status){
            0->{
                itemStatus.text = context.getString(R.string.convenient_wait_pay)
                itemStatus.setTextColor(context.getColor(R.color.status_processing))
            }
            1->{
                itemStatus.text = context.getString(R.string.convenient_has_pay)
                itemStatus.setTextColor(context.getColor(R.color.theme))
            }
            2->{
                itemStatus.text = context.getString(R.string.convenient_pay_fail)
                itemStatus.setTextColor(context.getColor(R.color.status_fail))
            }
            else->{
                // Status codes other than 0, 1 and 2 show the raw code in grey instead of failing.
                itemStatus.text = "未知状态$status"
                itemStatus.setTextColor(context.getColor(R.color.text_A9))
            }
        }
    }

}
