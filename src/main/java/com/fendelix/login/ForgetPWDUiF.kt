/*
 * Shows the change-password layout under a titled head bar; it adds no views, listeners or
 * behaviour of its own.
 */
package com.fendelix.login

import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class ForgetPWDUiF : LoadHeadBarUIF() {

	override fun getContentLayout(): Int {
		return R.layout.uif_forget_pwd
	}

	override fun initHeadBar(headBar: HeadBar) {
		headBar.setTitle(getString(R.string.login_change_pwd))
	}

	override fun initView() {

	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
