/*
 * Phone-entry screen of user registration: once isInputValid passes, its next button opens the
 * code step routed at /register/getcode/user, with the typed phone under "phone".
 */
package com.fendelix.login.user

import android.widget.Button
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.login.R
import com.fendelix.login.RegisterPhoneUIF
import me.yokeyword.fragmentation.ISupportFragment

/**
 * 用户注册
 */
class RegisterPhoneUserUiF : RegisterPhoneUIF() {

  override fun bindNextButton() {
    super.bindNextButton()
    // Set after super, so this listener replaces any that the base gave register_next.
    requireView().findViewById<Button>(R.id.register_next).setOnClickListener {
      if (isInputValid()) {
        start(
          ARouter.getInstance().build("/register/getcode/user")
            .withString("phone", requireView().findViewById<EditText>(R.id.register_phone).text.toString())
            .navigation() as ISupportFragment
        )
      }
    }
  }

}
