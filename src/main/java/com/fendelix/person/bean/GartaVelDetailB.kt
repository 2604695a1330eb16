/*
 * Holds per-country call and SMS costs, each with a text form, plus area code, image, time and
 * time-zone fields; only title is nullable.
 */
package com.fendelix.person.bean

class GartaVelDetailB {
    var img = ""
    var callCost = "" //本地呼叫该国家手机的费用 (呼回费用)
    var callCostText = "" //呼回费用
    var smsCost = "" //本地发送到该国家短信的费用
    var receiveSmsCostText = ""
    var title: String? = ""
    var type = ""
    var localTime = ""
    var areaCode = ""
    var romeTime = ""
    var localTimeZone = ""
    var smsCostText = ""
    var romeTimeZone = ""
    var receiveSmsCost = "" //该国家发送到本地短信费用 (接收短信)
}
