package app.web.update

import n.a.a.a.v0.m.k1.c_2

class DelayedLoadCoroutine(private val config: UpdateRequestConfig) {

    suspend fun run(){
        // The page is loaded before any loading views are removed.
        config.uif.loadPage()
        c_2.r(500L)
        config.uif.loadRemoveAll()
    }
}
