package com.fendelix.common.bean

import java.io.Serializable

class RechargeUserB : Serializable{
    var type: Int = 0//: 充值类型 1:余额充值 2:流量充值 3:通话时长充值 4:积分充值
    var title: String? = "" //: 充值标题
    var value: Int = 0//: 充值金额
    var describe: String? = "" //: 充值描述
    var id: Int = 0//: id
    var phone: String? = ""//: 充值对应其他电话号码
    var hasInputPrice: Boolean = false// true:自定义输入价格
    /**
     * Marks the option the user picked. It is not included in toString.
     */
    var selected:Boolean = false

    /**
     * Shows only the amount, phone and custom-price flag. Type, title and id are left out.
     */
    override fun toString(): String {
        return "选中充值(充值金额=$value, 手机号码=$phone, 是否自定义充值=$hasInputPrice)"
    }
}
