/*
 * Holds the business name, unit, total data and businessData as strings.
 */
package com.fendelix.person.bean

class PackageInfoBean {
    var businessName = ""
    var businessUnit = ""
    var businessTotalData = ""
    var businessData = ""
}
