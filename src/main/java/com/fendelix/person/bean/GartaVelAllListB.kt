/*
 * A serializable list entry: id, title, English title, areaCode and first.
 */
package com.fendelix.person.bean

import java.io.Serializable

class GartaVelAllListB: Serializable {
    var id = ""
    var title = ""
    var titleEnglish = ""
    var areaCode = ""
    var first = ""
}
