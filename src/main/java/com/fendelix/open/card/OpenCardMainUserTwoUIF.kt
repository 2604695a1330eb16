/*
 * Runs a four-step flow for an existing record, driven by the "id", "type", "name" and "idcType"
 * arguments. `initView` copies name and idcType into `defaultName` and `userId` before
 * `super.initView` runs. The steps are activation, recording, signature and submit-success, and
 * all of them get the same record id. The title uses type codes "1"-"4", the same codes the menu
 * screen sends.
 */
package com.fendelix.open.card

import android.os.Bundle
import app.util.SecurityUtil
import app.listener.OnViewClickListener
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.SupportFragment

class OpenCardMainUserTwoUIF: OpenCardMainAgentUIF() {
	override fun getContentLayout(): Int = R.layout.uif_open_card_main_user_two

	override fun initHeadBar(headBar: HeadBar) {
		if(!SecurityUtil.isAgentApp()){
			headBar.setTitle(getTypeTitle())
			// The menu icon is added only when the right layout is empty, so a repeated call adds
			// no second icon.
			if(headBar.mRightParentLayout.childCount == 0){
				headBar.setMenu(R.mipmap.ic_menu_online)
				headBar.mRightParentLayout.visibility = android.view.View.VISIBLE
			}
			headBar.onViewClickListener = OnViewClickListener { _,_ ->
				startNewCard()
			}
		}else{
			// Agent builds get only the title, with no menu and no click handler.
			headBar.setTitle(getTypeTitle())
		}

	}

	override fun initView() {
		// Missing arguments leave both fields as empty strings.
		defaultName = arguments?.getString("name") ?: ""
		userId = arguments?.getString("idcType") ?: ""
		super.initView()
	}

	override fun createStepFragments(): Array<SupportFragment> {
		val recordId = arguments?.getString("id")
		val type = arguments?.getString("type")
		// Both id and type are required, and a missing one throws before any step is built.
		if(recordId==null||type==null){
			throw NullPointerException("记录id不能为空")
		}
		val activeUif = OpenCardActiveUIF().apply {
			arguments = Bundle().apply {
				// The activation step reads the id under "record_id", while the other steps use
				// "id".
				putString("record_id",recordId)
				putString("type",type)
			}
		}
		val recordingUif = OpenCardRecordingUIF().apply {
			arguments = Bundle().apply {
				putString("id",recordId)
			}
		}
		val signatureUIF = OpenCardSignatureUIF().apply {
			arguments = Bundle().apply {
				putString("id",recordId)
			}
		}
		val submitSuccessUIF = OpenCardSubmitSuccessUIF().apply {
			arguments = Bundle().apply {
				putString("id",recordId)
				// Only the success step is flagged as edit.
				putBoolean("is_edit",true)
			}
		}
		return arrayOf<SupportFragment>(
			activeUif,recordingUif,signatureUIF,submitSuccessUIF
		)
	}

	fun getTypeTitle(): CharSequence {
		// Null arguments or an unknown code fall back to the generic title, while "3" gives
		// `change_card_title`.
		return when(getArguments()?.getString("type")) {
			"1"-> R.string.open_card_new_card
			"2"-> R.string.transfer_title
			"3"-> R.string.change_card_title
			"4"-> R.string.change_info_title
			else-> R.string.open_card_title
		}.let {
			getString(it)
		}
	}
}
