package com.fendelix.web.bean

/** An H5 module's update: the address of its zip and its version. */
class H5Bean {
    var url: String = ""
    var version: Long = 0
}
