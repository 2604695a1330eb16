/*
 * Holds bill summary strings: total cost, balance, text and date.
 */
package com.fendelix.person.bean

class MyBillB {
    var allCost = ""
    var balance = ""
    var text = ""
    var date = ""
}
