/*
 * A serializable name and value pair for one consumption detail line.
 */
package com.fendelix.person.bean

import java.io.Serializable

class ConsumeDetailListB: Serializable {
    var recordInfoName = "" //明细名字
    var recordInfoDate = "" //明细值
}
