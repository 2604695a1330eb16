/*
 * Reuses the registration code screen as an SMS verification step. initView sets actType before
 * calling the parent's initView, then routes the next button to verifyCode. The head bar gets a
 * centred title, built on first use, and its right-side layout is emptied and detached so no menu
 * shows beside it.
 */
package com.fendelix.login

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmerix.headbar.HeadBar
import app.util.AppUtils

class CheckAccount : RegisterCodeUIF() {

	override fun initHeadBar(headBar: HeadBar) {
		val title = getString(R.string.account_check)
		// Create the centered title view on first use
		if (headBar.titleView == null) {
			headBar.titleView = LayoutInflater.from(headBar.context)
				.inflate(com.fenmerix.headbar.R.layout.headbar_center_title, headBar, false) as TextView
			val params = FrameLayout.LayoutParams(-2, -2)
			params.gravity = Gravity.CENTER
			// 72dp side margins keep the centred title from spanning the full bar width.
			params.leftMargin = AppUtils.dp2px(72f)
			params.rightMargin = AppUtils.dp2px(72f)
			headBar.titleView.layoutParams = params
			headBar.addView(headBar.titleView)
		}
		headBar.titleView.text = title
		// Empty and detach the extra layout of the head bar
		val extraLayout: LinearLayout? = headBar.mRightParentLayout
		if (extraLayout != null) {
			if (extraLayout.childCount > 0) {
				headBar.mRightParentLayout.removeAllViews()
			}
			// indexOfChild returns -1 when the layout is not attached, so removeView runs only
			// when it is.
			if (headBar.indexOfChild(headBar.mRightParentLayout) != -1) {
				headBar.removeView(headBar.mRightParentLayout)
			}
		}
	}

	override fun initView() {
		setSwipeBackEnable(false)
		// Assigned before super.initView, so the parent's initView already sees this value.
		actType = "smsVerification"
		super.initView()
		var next = findViewId<Button>(R.id.register_next)
		next.setOnClickListener { verifyCode() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
