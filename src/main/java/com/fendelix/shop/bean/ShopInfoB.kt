package com.fendelix.shop.bean

import java.io.Serializable

/** The order the server made of a purchase, for the order confirmation. */
class ShopInfoB : Serializable {
    var orderId: String = ""
    var productTitle: String = ""
    var productNum: Int = 0
    var totalGold: Int = 0
}
