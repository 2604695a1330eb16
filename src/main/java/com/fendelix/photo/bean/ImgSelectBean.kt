/*
 * Carries one selectable image's Uri and its checked flag, and lets it travel in a Parcel through
 * the CREATOR companion, which rebuilds it with the Parcel constructor.
 */
package com.fendelix.photo.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ImgSelectBean() : Parcelable {
    var imgUri: Uri? = null
    var checked: Boolean = false

    /**
     * Reads the fields in the same order writeToParcel writes them, Uri first and then the flag as
     * one byte; changing either order alone would mix up the values.
     */
    constructor(parcel: Parcel) : this() {
        imgUri = parcel.readParcelable(Uri::class.java.classLoader)
        checked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imgUri, flags)
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgSelectBean> {
        override fun createFromParcel(parcel: Parcel): ImgSelectBean {
            return ImgSelectBean(parcel)
        }

        override fun newArray(size: Int): Array<ImgSelectBean?> {
            return arrayOfNulls(size)
        }
    }

}
