package com.fendelix.common.bean

class ConvenienceServicesB {
    var orderid: String = ""
    var orderType: String = ""// 套餐类型
    var addtime: String = ""// 添加时间
    var payMoney: String = ""// 支付金额
    var payFee: String = ""// 支付手续费
    var url: String = ""// h5页面地址
    /**
     * The default of -1 matches none of the listed states, meaning no status was received.
     */
    var status: Int = -1// 状态 0：待处理 1：已完成 2：失败（已退款);3:继续支付
}
