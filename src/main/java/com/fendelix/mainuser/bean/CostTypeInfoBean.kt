package com.fendelix.mainuser.bean

/** A package of the package-order list: the picture of its cost. */
class CostTypeInfoBean {
    var costImg: String = ""
}
