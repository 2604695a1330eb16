/*
 * Builds the six transfer steps for OpenCardMainAgentUIF: business, personal info, address,
 * recording, signature and submit success. With an "id" argument, the info, recording, signature
 * and success steps get that id, and the success step is marked is_edit. Without one, only the
 * info step gets an empty id. createFirstStepFragment picks the agent or regular business page,
 * and the head bar offers startNewCard only outside the agent app.
 */
package com.fendelix.open.card

import android.os.Bundle
import app.util.SecurityUtil
import app.listener.OnViewClickListener
import com.fendelix.open.card.agent.TransferBusinessAgentUIF
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.SupportFragment

/**
 * (转网)1-6
 */
class TransferMainUIF : OpenCardMainAgentUIF() {
    override fun createStepFragments(): Array<SupportFragment> {
        val id = arguments?.getString("id")
        // Stays null when "bean" is absent or of another type, and is then not passed on to the
        // info step.
        val bean = arguments?.getSerializable("bean") as? PersonInfoB
        return if (id != null) {
            val info = OpenCardPersonInfoUIF().apply {
                    arguments = Bundle().apply {
                        // id is non-null in this branch, so it is always put.
                        id?.let {
                            putString("id", id)
                        }
                        bean?.let {
                            putSerializable("bean", bean)
                        }
                    }
                }
            arrayOf(
                createFirstStepFragment(id),
                info,
                OpenCardAddressInfoUIF(),
                OpenCardRecordingUIF().apply { arguments = Bundle().apply { putString("id", id) } },
                OpenCardSignatureUIF().apply { arguments = Bundle().apply { putString("id", id) } },
                OpenCardSubmitSuccessUIF().apply {
                    arguments = Bundle().apply {
                        putString("id", id)
                        putBoolean("is_edit", true)
                    }
                }
            )
        } else {
            val info = OpenCardPersonInfoUIF().apply {
                arguments = Bundle().apply {
                    // Passes an empty id instead of leaving the key out.
                    putString("id", "")
                    bean?.let {
                        putSerializable("bean", bean)
                    }
                }
            }
            arrayOf(
                createFirstStepFragment(id),
                info,
                OpenCardAddressInfoUIF(),
                OpenCardRecordingUIF(),
                OpenCardSignatureUIF(),
                OpenCardSubmitSuccessUIF()
            )
        }
    }

    override fun initHeadBar(headBar: HeadBar) {
        if (!SecurityUtil.isAgentApp()) {
            headBar.setTitleAndMenu(getString(R.string.transfer_title), R.mipmap.ic_menu_online)
            // In the non-agent app the menu icon starts a new card.
            headBar.onViewClickListener = OnViewClickListener { _, _ ->
                startNewCard()
            }
        } else headBar.setTitle(getString(R.string.transfer_title))
    }

    /**
     * Uses TransferBusinessAgentUIF in the agent app or when isAgent is set, for example by
     * showAgentFragment, and TransferBusinessUIF otherwise. The id is passed as "id" only when
     * non-null.
     */
    override fun createFirstStepFragment(id: String?): SupportFragment = if (SecurityUtil.isAgentApp() || isAgent) {
        id?.let { TransferBusinessAgentUIF().apply { arguments = Bundle().apply { putString("id", id) } } }
            ?: TransferBusinessAgentUIF()
    } else {
        id?.let { TransferBusinessUIF().apply { arguments = Bundle().apply { putString("id", id) } } }
            ?: TransferBusinessUIF()
    }
}
