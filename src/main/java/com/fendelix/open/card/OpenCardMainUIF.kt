/*
 * Runs the card-business menu screen, starting only when function status `defaultIndex` is 1. When
 * that check passes, it wires four business buttons, shows the online-service card in non-agent
 * builds and switches LitePal to the "open_card" database. Each button click goes to
 * `ClickListener`. For buttons 0-3 it starts `PersonNumInfoUIF` through `startPersonNumInfo` with
 * a type code. For the online-service card it checks function status 1 before sending a config
 * request. The soft input mode set in `initView` is reset in `onDestroyView`.
 */
package com.fendelix.open.card

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.card.flow.MainBackDialogListener
import app.card.flow.MainUifConfigBlock
import app.util.SecurityUtil
import app.listener.OnViewClickListener
import app.network.httpRequest
import com.fendelix.open.card.bean.PersonInfoB
import com.fendelix.open.card.record.OpenCardRecordAgentUIF
import com.fendelix.open.card.record.OpenCardRecordUserUIF
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import org.litepal.LitePal
import org.litepal.LitePalDB

class OpenCardMainUIF : LoadHeadBarUIF() {
	override fun getContentLayout(): Int = R.layout.uif_open_card_main
	override fun initHeadBar(headBar: HeadBar) {
		headBar.setTitleAndRightText(getString(R.string.open_card_title),getString(R.string.open_card_menu_record))
		// Tapping the right text opens the agent record list in agent builds and the user record
		// list otherwise.
		headBar.onViewClickListener = OnViewClickListener { _, _ ->
			if(SecurityUtil.isAgentApp()){
				start(OpenCardRecordAgentUIF())
			}else{
				start(OpenCardRecordUserUIF())
			}
		}
	}

	override fun initView() {
		// A null status or one other than 1 ends setup with nothing wired. A non-cancelable dialog
		// appears only when tips is non-null.
		if(!AppUtils.getFunctionStatus(defaultIndex).let{
				if(it?.status!=1){
					it?.tips?.let{value->
						AlertDialog.Builder(_mActivity)
								.setCancelable(false)
								.setMessage(value)
								.setPositiveButton(R.string.dialog_ok,MainBackDialogListener(this))
								.show()
					}
					return@let false
				}
				return@let true
			}
		){
			return
		}
		// This stays in force until `onDestroyView` sets it back to unspecified.
		_mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		requireView().findViewById<TextView>(R.id.open_card).setOnClickListener(ClickListener(0,this))
		requireView().findViewById<TextView>(R.id.transfer).setOnClickListener(ClickListener(1,this))
		requireView().findViewById<TextView>(R.id.change_card).setOnClickListener(ClickListener(2,this))
		requireView().findViewById<TextView>(R.id.change_info).setOnClickListener(ClickListener(3,this))
		// Agent builds hide the online-service card, so index 4 is bound only in non-agent builds.
		if(SecurityUtil.isAgentApp()){
			requireView().findViewById<CardView>(R.id.on_line_service).visibility = View.GONE
		}else{
			requireView().findViewById<CardView>(R.id.on_line_service).run{
				visibility = View.VISIBLE
				setOnClickListener(ClickListener(4,this@OpenCardMainUIF))
			}
		}
		// Each `initView` that passes the status check makes this version-3 database, mapping
		// `PersonInfoB`, the active LitePal database.
		LitePalDB("open_card", 3).apply {
			addClassName(PersonInfoB::class.java.name)
		}.let{
			LitePal.use(it)
		}
	}

	override fun onDestroyView() {
		_mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
		super.onDestroyView()
	}

	// index 0-3 open the matching card business type, 4 opens the online service
	class ClickListener(private val index:Int,private val owner: OpenCardMainUIF): View.OnClickListener {
		override fun onClick(view: View?) {
			// Each of indexes 0-3 maps to its index plus one as a string, so index 2 sends type
			// "3".
			when (index) {
				0 -> {
					startPersonNumInfo(owner,"1")
				}
				1 -> {
					startPersonNumInfo(owner,"2")
				}
				2-> {
					startPersonNumInfo(owner,"3")
				}
				3 -> {
					startPersonNumInfo(owner,"4")
				}
				4 -> {
					owner.let { uif ->
						AppUtils.getFunctionStatus(1).let{
							when {
								it?.status==1 -> {
									uif.lifecycleScope.httpRequest(MainUifConfigBlock(uif))
								}
								it!=null -> {
									it.tips?.run{
										AppUtils.showToast(this@run)
									}
								}
								else -> {
								}
							}
						}
					}
				}
				else -> {
					// Any index outside 0-4 throws here when clicked.
					throw NullPointerException()
				}
			}
		}
	}

	companion object {
		/**
		 * The type code travels under the "type" key, and the new screen is started with 1 as the
		 * second argument.
		 */
		fun startPersonNumInfo(owner: OpenCardMainUIF,openType: String){
			PersonNumInfoUIF().apply {
				arguments = bundleOf("type" to openType)
			}.run {
				owner.start(this, 1)
			}
		}
		/**
		 * This is the function-status index checked when the menu opens, while the online service
		 * checks index 1.
		 */
		const val defaultIndex = 0
	}

}
