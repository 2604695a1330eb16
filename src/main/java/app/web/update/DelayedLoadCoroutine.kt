/*
 * Reloads the page and, half a second later, calls loadRemoveAll on the same screen.
 */
package app.web.update

import kotlinx.coroutines.delay

class DelayedLoadCoroutine(private val config: UpdateRequestConfig) {

    suspend fun run(){
        config.uif.loadPage()
        delay(500L)
        config.uif.loadRemoveAll()
    }
}
