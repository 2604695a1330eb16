/*
 * Row for one MyBillB in the paged bill list, showing the total cost, text, date and balance
 * exactly as the bean gives them.
 */
package com.fendelix.person.holder

import android.view.ViewGroup
import com.fendelix.person.R
import com.fendelix.person.bean.MyBillB
import app.adapter.BaseViewHolder

class MyBillH(viewGroup: ViewGroup) : BaseViewHolder<Any?>(viewGroup, R.layout.item_my_bill) {
    override fun setData(data: Any?) {
        val billB = data as MyBillB
        setChildText(R.id.item_price, billB.allCost)
        setChildText(R.id.item_content, billB.text)
        setChildText(R.id.item_time, billB.date)
        setChildText(R.id.item_money, billB.balance)
    }
}
