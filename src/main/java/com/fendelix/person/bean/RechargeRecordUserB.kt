/*
 * A serializable recharge record whose recordTime is a Long defaulting to 0; all other fields are
 * strings.
 */
package com.fendelix.person.bean

import java.io.Serializable

class RechargeRecordUserB: Serializable {
    var recordTime:Long = 0
    var recordId = ""
    var recordPhone = ""
    var recordPayPrice = ""
    var recordPayAccount = ""
    var recordStatus = ""
    var recordText = ""
    var recordScore = ""
    var recordNum = ""
    var recordPayCard = ""
}
