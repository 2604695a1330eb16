/*
 * A tab item whose tabTitle takes typeTitle only once setTitle runs.
 */
package com.fendelix.person.bean

import common.base.widget.tab.TabItem

class GartaVelAllTitleB : TabItem() {
    var typeTitle = ""

    public fun setTitle() {
        tabTitle = typeTitle
    }
}
