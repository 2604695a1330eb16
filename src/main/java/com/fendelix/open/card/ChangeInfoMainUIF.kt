/*
 * Runs the open-card step wizard for changing existing details, using the parent's layout and
 * building its own list of step pages. When the arguments carry an "id", that id goes to most
 * steps, the person bean goes to the person-info step when present, and the success page is
 * flagged as an edit. Without an id, the steps are created mostly without arguments. The head bar
 * offers a new-card menu only when SecurityUtil.isAgentApp() is false.
 */
package com.fendelix.open.card

import android.os.Bundle
import android.view.View
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.headbar.HeadBar
import app.util.SecurityUtil
import app.listener.OnViewClickListener
import me.yokeyword.fragmentation.SupportFragment

/**
 * 变更信息主页面
 */
class ChangeInfoMainUIF : OpenCardMainAgentUIF() {

    override fun getContentLayout(): Int {
        // 使用父页面布局就好
        return R.layout.uif_open_card_main_agent
    }

    override fun initHeadBar(headBar: HeadBar) {
        // Outside the agent app, the menu is shown, and a tap on any menu position calls
        // startNewCard(); the position is ignored.
        if (!SecurityUtil.isAgentApp()) {
            headBar.setTitleAndMenu(getString(R.string.change_info_title), R.mipmap.ic_menu_online)
            headBar.onViewClickListener = object : OnViewClickListener {
                override fun onViewClick(position: Int, view: View) {
                    startNewCard()
                }
            }
        } else {
            headBar.setTitle( getString(R.string.change_info_title))
        }
    }

    override fun initView() {
        super.initView()
        // The flag is set only after super.initView() has run, so whatever the parent's initView
        // does comes before isAgent becomes true.
        isAgent = true
    }

    /**
     * 创建所有的页面
     */
    override fun createStepFragments(): Array<SupportFragment> {
        // If there are no arguments at all, both id and bean are null, and the else branch builds
        // the steps.
        val id = arguments?.getString("id")
        // The safe cast gives null instead of throwing when "bean" is missing or is not a
        // PersonInfoB.
        val bean = arguments?.getSerializable("bean") as? PersonInfoB
        // The array order is the step order that fragments[index] and moveToStep use, and the
        // success page must stay last.
        return if (id != null) {
            arrayOf(
                ChangeInfoBusinessUIF0().apply {
                    val bd = Bundle()
                    bd.putString("id", id)
                    arguments = bd
                },
                OpenCardPersonInfoUIF().apply {
                    val bd = Bundle()
                    bd.putString("id", id)
                    // The bean is forwarded only when present, so the person-info step receives
                    // just the id otherwise.
                    if (bean != null) {
                        bd.putSerializable("bean", bean)
                    }
                    arguments = bd
                },
                OpenCardAddressInfoUIF().apply {

                },
                OpenCardRecordingUIF().apply {
                    val bd = Bundle()
                    bd.putString("id", id)
                    arguments = bd
                },
                OpenCardSignatureUIF().apply {
                    val bd = Bundle()
                    bd.putString("id", id)
                    arguments = bd
                },
                OpenCardSubmitSuccessUIF().apply {
                    val bd = Bundle()
                    bd.putString("id", id)
                    // Only the id branch marks the success page with is_edit true; the other
                    // branch gives it no arguments.
                    bd.putBoolean("is_edit", true)
                    arguments = bd
                }
            )
        } else {
            arrayOf(
                ChangeInfoBusinessUIF0().apply {
                    // 变更信息
                },
                OpenCardPersonInfoUIF().apply {
                    val bd = Bundle()
                    val s = ""
                    if (s != null) {
                        bd.putString("id", s)
                    }
                    if (bean != null) {
                        bd.putSerializable("bean", bean)
                    }
                    arguments = bd
                },
                OpenCardAddressInfoUIF().apply {

                },
                OpenCardRecordingUIF().apply {

                },
                OpenCardSignatureUIF().apply {

                },
                OpenCardSubmitSuccessUIF().apply {

                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
