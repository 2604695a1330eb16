package com.fendelix.open.card.bean

import com.contrarywind.interfaces.IPickerViewData
import com.google.gson.annotations.SerializedName

/**
 * 套餐
 */
class PackageB : IPickerViewData {
    var id: String? = null

    var name: String? = null

    /**
     * 0：是   1：不激活彩铃
     */
    @SerializedName("is_done")
    var checked: String = "1"

    /**
     * 0 无SIM卡
     * 1 有SIM卡
     */
    var hasSim: Int = 1


    var address: String = ""

    /**
     * Any hasSim other than 1 takes the no-SIM branch and marks the text.
     */
    override fun getPickerViewText(): String {
        // without a SIM card a missing name yields an empty text
        return if (hasSim != 1) name?.let { "$it-$address(无SIM卡)" } ?: "" else "${name.orEmpty()}-$address"
    }
}
