/*
 * Holds a file entry's name and path and an integer pathChildFile value.
 */
package com.fendelix.person.bean

class FilePathSelectB {
    var pathChildFile = 0
    var name = ""
    var path = ""
}
