package com.fendelix.shop.bean

/** An order of the shop's exchange records. */
class ShopConvertRecordB {
    var orderExpress: String = ""
    var orderInfo: String = ""
    var orderProductTitle: String = ""
    var orderSpec: String = ""
    var orderBuyNum: String = ""
    var orderBuyDate: String = ""
    var orderBuygold: String = ""
    var orderProductImg: String = ""
}
