/*
 * Holds one banner ad's image, position, title, type and linked item.
 */
package com.fendelix.lib.banner.bean

class BannerB {
    var adImg: String = ""
    var adPos: String? = ""
    var adTitle: String = ""
    var adType = 0
    var actImg: String? = ""

    lateinit var adItem: BannerItemBean
}
