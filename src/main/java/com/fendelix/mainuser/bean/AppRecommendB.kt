/*
 * App recommendation row for a multi-type list, holding nullable text fields except apkName and
 * apkDownloadlink.
 */
package com.fendelix.mainuser.bean

import app.adapter.MultiItem

class AppRecommendB : MultiItem {
    var apkCount: String? = null
    var apkIco: String? = null
    var apkId: String? = null
    var apkIntroduction: String? = null
    var apkName = ""
    var apkPacket: String? = null
    var apkDownloadlink = ""
    var apkSize: String? = null
    var apkVersion: String? = null
    var apkVersioncode: String? = null
    /**
     * Defaults to 1 and is returned unchanged as the list view type.
     */
    var type = 1

    override fun getItemViewType(): Int {
        return type
    }
}
