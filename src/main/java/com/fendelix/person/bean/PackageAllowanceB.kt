/*
 * Holds one package list entry with its info rows and a cancel flag; the mutable type field,
 * defaulting to 1, is its view type.
 */
package com.fendelix.person.bean

import app.adapter.MultiItem

import java.util.ArrayList

class PackageAllowanceB : MultiItem {
    var packageName = ""
    var optionExpiryDate = ""
    var packageInfo = ArrayList<PackageInfoBean>()
    var cancelPackage = false
    var type: Int = 1
    var optionId = ""
    var packageId = ""

    override fun getItemViewType(): Int {
        return type
    }
}
