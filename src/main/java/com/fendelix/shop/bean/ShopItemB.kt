package com.fendelix.shop.bean

/** A product of the shop list. */
class ShopItemB {
    var productTitle: String = ""
    var productImg: String = ""
    var productGold: Int = 0
    var productSales: Int = 0
}
