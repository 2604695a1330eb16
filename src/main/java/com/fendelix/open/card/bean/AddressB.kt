package com.fendelix.open.card.bean

import c.h.b.a

/**
 * 省直辖市
 */
class AddressB : a {

    /**
     * name : 安徽省
     */
    var name: String = ""

    /**
     * Returns the name unchanged, so an unset entry gives an empty text.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
