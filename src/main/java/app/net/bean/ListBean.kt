package app.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 用于简单的服务端返回列表
 */
class ListBean<T> {
    /**
     * Gson reads whichever of these keys is present; list stays empty when none appears.
     */
    @SerializedName(value = "list", alternate = ["noticeList", "apkList", "serviceList", "recordList", "countryList", "packageList", "dataList"])
    val list: List<T> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListBean<*>) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        return list?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ListBean(list=$list)"
    }
}
