package com.fendelix.mainuser.bean

import app.adapter.MultiItem

class VerifiedB : MultiItem {
    var img = 0
    var title = ""
    var value = ""

    // item类型
    var itemType = 1

    // 代表名称
    var representativeName = ""

    // 代表姓氏
    var representativeSurname = ""

    // 性别
    var gender = ""

    // 出生日期
    var birthDate = ""

    // 出生地点
    var birthPlace = ""

    // 邮箱
    var email = ""

    // 语言
    var language = ""

    // 类型
    var type = ""

    // 公司名称
    var companyName = ""

    // 街路名称
    var streetName = ""

    // 门牌号码
    var streetNumber = ""

    //其他电话号码
    var otherPhoneNumber = ""

    /**
     * The view type comes from itemType, not from the unrelated string field type, which defaults
     * to 1.
     */
    override fun getItemViewType(): Int {
        return itemType
    }
}
