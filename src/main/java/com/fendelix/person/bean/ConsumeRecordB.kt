/*
 * Groups the consumption totals, as nullable strings, with the tab types and the entry list.
 */
package com.fendelix.person.bean

import java.util.ArrayList

class ConsumeRecordB {
    var allCost: String?=""
    var allVoice: String?=""
    var allSms: String?=""
    var allData: String?=""
    var typeList = ArrayList<ConsumeTypeB>()
    var recordList = ArrayList<ConsumeContentB>()
}
