/*
 * On successful login, clears loading state, marks the user logged in, stores the encrypted phone
 * number and portrait, then navigates home.
 */
package app.login.coroutines

import android.widget.EditText
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.bean.UserInfoBean
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean
import me.yokeyword.fragmentation.ISupportFragment

class LoginSuccessContinuation(private val owner: LoginRequestHost) {
    suspend operator fun invoke(t: BaseBean<UserInfoBean>) {
        owner.outer.loadRemoveAll()
        val sharedPrefs = YSPUtil.getInstance()
        sharedPrefs.setLoggedIn(true)
        //保存手机号码
        val phone = owner.outer.requireView().findViewById<EditText>(R.id.login_phone)
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt(phone.text.toString()))
        //保存头像
        val userPhoto = t.getYdBody().userPortrait
        sharedPrefs.put("user", "user_photo", JsonCrypto.encrypt(userPhoto))
        // Saving or clearing the password only happens when loginMode is 0.
        if (owner.outer.loginMode == 0) {
            owner.outer.saveOrClearPassword(owner.password)
        }
        // startWithPop opens the routed home fragment and pops this one off the stack.
        owner.outer.startWithPop((ARouter.getInstance().build("/home/main").navigation() as ISupportFragment))
    }
}
