/*
 * Holds one image folder's name, path, Uri, cover image and the images it contains.
 */
package com.fendelix.photo.bean

import android.net.Uri

class FolderImgBean {
    var uri: Uri? = Uri.EMPTY
    var name: String = ""
    var imgPath: String = ""
    var imgCover: ImgSelectBean? = null
    var imgList: ArrayList<ImgSelectBean> = arrayListOf()
}
