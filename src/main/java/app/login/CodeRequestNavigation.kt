/*
 * Success callback that ignores the response it receives: it clears the loading views, then starts
 * the fragment that the router builds for the agent password route.
 */
package app.login

import com.google.gson.JsonObject
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.ISupportFragment

class CodeRequestNavigation(private val owner: ChangeCardNextCallback) : suspend (BaseBean<JsonObject>) -> Unit {
    override suspend fun invoke(p1: BaseBean<JsonObject>) {
        owner.ui.apply {
            loadRemoveAll()
            // Moves on to the password page, handing over the phone number and the code
            start(
                (ARouter.getInstance().build("/register/inputpwd/agent").apply {
                    withString("phone", owner.ui.phone)
                    // The code comes from the UI, not from the response, so registerCode must
                    // already hold it when this runs.
                    withString("code", owner.ui.registerCode)
                }.navigation() as ISupportFragment)
            )
        }
    }
}
