/*
 * Holds a title and text pair for one RoamingB describe entry.
 */
package com.fendelix.person.bean

class RoamingOtherB {
    var title = ""
    var text = ""
}
