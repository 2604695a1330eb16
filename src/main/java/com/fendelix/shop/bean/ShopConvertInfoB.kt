package com.fendelix.shop.bean

/** What the shop page buys: the product, how many, and its two chosen specifications. */
class ShopConvertInfoB {
    var productId: Int = 0
    var num: String = ""
    var specOne: String = ""
    var specTwo: String = ""
}
