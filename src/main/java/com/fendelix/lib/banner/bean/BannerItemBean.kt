/*
 * Banner entry pairing a URL with a Gson JsonObject payload.
 */
package com.fendelix.lib.banner.bean

import com.google.gson.JsonObject

class BannerItemBean {
    lateinit var url: String
    lateinit var data: JsonObject
}
