/*
 * One click listener type serves the login screen's controls and picks its action by index. 0
 * validates and submits, 1 and 2 open the registration and password-reset routes, and 3 to 5 ask
 * to switch to language codes 0, 1 and 2. owner must be a LoginUIF, since every branch casts it;
 * any other index does nothing.
 */
package com.fendelix.login

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.ISupportFragment

class LoginClickListener(
	private val index : Int,
	private val owner : Any
): View.OnClickListener {
	override fun onClick(v: View?) {
		when(index){
			0 ->{
				if ((owner as LoginUIF).isInputValid()) {
					(owner as LoginUIF).submitLogin()
				}
			}
			1 ->{
				var supportFragment =  ARouter.getInstance().
				build("/register/uif/agent").navigation() as ISupportFragment
				(owner as LoginUIF).start(supportFragment)
			}
			2 ->{
				(owner as LoginUIF).start(ARouter.getInstance().
				build("/login/forget/agent").navigation() as ISupportFragment)
			}
			3 ->{
				LoginUIF.showLanguageTip(owner as LoginUIF, (owner as LoginUIF).getString(R.string.language_zh_tip),0)
			}
			4 ->{
				LoginUIF.showLanguageTip(owner as LoginUIF, (owner as LoginUIF).getString(R.string.language_en_tip),1)
			}
			5 ->{
				LoginUIF.showLanguageTip(owner as LoginUIF, (owner as LoginUIF).getString(R.string.language_it_tip),2)
			}
		}
	}
}
