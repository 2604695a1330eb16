package com.fenmerix.netrequest

import app.loader.LoadStateListener
import app.util.AppUtils
import io.reactivex.observers.DisposableObserver
import java.io.IOException

/**
 * Receives one NetRequest. [owner] is the screen (a LoadStateListener shows the loading view while
 * isLoadingEnabled) or a context. A failure goes first to onError(msg): true ends it there; else
 * to onFail (a 101 message), onServerError (other codes) or onNetError (no answer), which return
 * true to have the message shown as a toast (as any other failure is).
 */
abstract class RequestObserver<T : Any>(private val owner: Any?) : DisposableObserver<T>() {

    abstract fun onSuccess(t: T)

    open fun isLoadingEnabled(): Boolean = true

    open fun onFail(msg: String): Boolean = true

    open fun onServerError(code: String, msg: String): Boolean = true

    open fun onNetError(msg: String): Boolean = true

    open fun onError(msg: String): Boolean = false

    protected open fun showMessage(msg: String) = AppUtils.showToast(msg)

    private fun loading(on: Boolean) {
        if (isLoadingEnabled()) (owner as? LoadStateListener)?.loading(on)
    }

    override fun onStart() = loading(true)

    override fun onNext(t: T) {
        try {
            onSuccess(t)
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onComplete() = loading(false)

    override fun onError(e: Throwable) {
        loading(false)
        val msg = e.message.orEmpty()
        if (onError(msg)) return
        val show = when {
            e is ServerException && e.code == "101" -> onFail(msg)
            e is ServerException -> onServerError(e.code, msg)
            e is IOException -> onNetError(msg)
            else -> true
        }
        if (show && msg.isNotEmpty()) showMessage(msg)
    }
}
