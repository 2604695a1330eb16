package com.fendelix.person.bean

import java.util.ArrayList

class ConsumeDetailB {
    var recordName = "" //消费名字
    var recordTime = "" //消费时间
    var recordCost = "" //消费花费
    var recordData = "" //消费流量
    /**
     * Starts as an empty list, so a detail with no lines iterates nothing.
     */
    var recordValue = ArrayList<ConsumeDetailListB>() //明细值
}
