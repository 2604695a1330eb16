/*
 * Holds one tableRow value string with a boolean isTrue flag.
 */
package com.fendelix.person.bean

class RoamingTabB {
    var value = ""
    var isTrue = false
}
