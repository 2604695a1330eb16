/*
 * Error handler that shows the throwable's message as a toast.
 */
package app.upgrade

import app.util.AppUtils

class FunctionStatusError7 :suspend (Throwable)->Unit{
    override suspend fun invoke(e: Throwable) {
        AppUtils.showToast(e.message)
    }
}
