package com.fenmerix.netrequest

/** A RequestObserver whose messages are shown only while isShowToast. */
abstract class BaseObserver<T : Any>(owner: Any?) : RequestObserver<T>(owner) {

    open fun isShowToast(): Boolean = true

    override fun showMessage(msg: String) {
        if (isShowToast()) super.showMessage(msg)
    }
}
