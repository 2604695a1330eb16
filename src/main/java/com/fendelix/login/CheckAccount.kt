package com.fendelix.login

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenmerix.headbar.HeadBar

class CheckAccount : RegisterCodeUIF() {

	override fun initHeadBar(headBar: HeadBar) {
		val title = getString(R.string.account_check)
		// Create the centered title view on first use
		if (headBar.f == null) {
			headBar.f = LayoutInflater.from(headBar.context)
				.inflate(com.fenmerix.headbar.R.layout.headbar_center_title, headBar, false) as TextView
			val params = FrameLayout.LayoutParams(-2, -2)
			params.gravity = Gravity.CENTER
			params.leftMargin = HeadBar.c(headBar.context, 72)
			params.rightMargin = HeadBar.c(headBar.context, 72)
			headBar.f.layoutParams = params
			headBar.addView(headBar.f)
		}
		headBar.f.text = title
		// Empty and detach the extra layout of the head bar
		val extraLayout: LinearLayout? = headBar.m
		if (extraLayout != null) {
			if (extraLayout.childCount > 0) {
				headBar.m.removeAllViews()
			}
			if (headBar.indexOfChild(headBar.m) != -1) {
				headBar.removeView(headBar.m)
			}
		}
	}

	override fun initView() {
		setSwipeBackEnable(false)
		actType = "smsVerification"
		super.initView()
		var next = findViewId<Button>(R.id.register_next)
		next.setOnClickListener { verifyCode() }
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
