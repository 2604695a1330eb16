/*
 * A tab item; setTitle must be called to copy typeTitle into tabTitle.
 */
package com.fendelix.person.bean

import common.base.widget.tab.TabItem

class ConsumeTypeB : TabItem() {
    var typeId = ""
    var typeTitle = ""
    var name = ""

    public fun setTitle() {
        tabTitle = typeTitle
    }
}
