package com.fendelix.common.bean

class ServerStatusB {
    /**
     * Defaults to false, so an unset status reads as a failed request.
     */
    var status: Boolean = false  // 客服请求结果（true已接入客服 false请求失败）
    var text: String? = ""// 给用户看的字符串
}
