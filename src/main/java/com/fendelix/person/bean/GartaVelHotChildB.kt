/*
 * A serializable entry holding an id, a title and an img string.
 */
package com.fendelix.person.bean

import java.io.Serializable

class GartaVelHotChildB: Serializable {
    var id = ""
    var title = ""
    var img = ""
}
