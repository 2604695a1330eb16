package app.api

import c.k.c.l
import com.fenmerix.network.model.BaseBean
import v.h0.c_2
import v.h0.e
import v.h0.o

interface ActivityApi {

    /**
     * postActivity has to be called from a coroutine or from another suspend function.
     */
    @o("activity/")
    @e
    suspend fun postActivity(
        @c_2("act") act:String
        ,@c_2("appType") appType:String):BaseBean<l>
}
