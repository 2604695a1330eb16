/*
 * After a successful code check, clears the loading views and opens the password-input route
 * through ARouter, passing phone and code in the postcard extras.
 */
package app.login.coroutines

import com.alibaba.android.arouter.launcher.ARouter as Router
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.ISupportFragment

internal class RegisterCodeNavigateHandler(private val owner: BusinessEditCallback) {
    suspend operator fun invoke(bum: BaseBean<ApiPayload>) {
        owner.owner.loadRemoveAll()
        val postcard = Router.getInstance().build("/register/inputpwd/user")
        postcard.extras.putString("phone", owner.owner.phone)
        postcard.extras.putString("code", owner.owner.registerCode)
        // The extras are set before navigation() builds the target, and the cast throws if that
        // target is not an ISupportFragment.
        owner.owner.start(postcard.navigation() as ISupportFragment)
    }
}
