/*
 * Wraps a single namePic string that is empty until assigned.
 */
package com.fendelix.open.card.bean

class SignatureImgBean {
    var namePic: String = ""
}
