/*
 * Holds a pic, a name, the RoamingOtherB and RoamingTabB lists, and an isExpand flag.
 */
package com.fendelix.person.bean

import java.util.ArrayList

class RoamingB {
    var pic = ""
    var name = ""
    var describe = ArrayList<RoamingOtherB>()
    var tableRow = ArrayList<RoamingTabB>()
    var isExpand = false
}
