/*
 * Hosts the multi-step card change flow and builds its six step fragments in a fixed order:
 * business step, personal info, address, recording, signature and submit success. The first step
 * is the agent or the user business fragment, picked by app type and the inherited isAgent flag. A
 * non-null "id" argument is passed to several steps, and the success step is marked as an edit. In
 * the non-agent app the head bar gets a menu that starts a new card. With no usable record id, a
 * reused tip input dialog opens after the enter animation.
 */
package com.fendelix.open.card

import android.os.Bundle
import app.dialog.TipInputDialog
import app.util.SecurityUtil
import app.card.flow.AlwaysFalseStringFunction
import app.card.flow.ChangeCardPopHandler
import com.fendelix.open.card.agent.ChangeCardBusinessAgentUIF
import com.fendelix.open.card.bean.PersonInfoB
import com.fenmerix.headbar.HeadBar
import app.listener.OnViewClickListener
import me.yokeyword.fragmentation.SupportFragment

class ChangeCardMainUIF : OpenCardMainAgentUIF() {

    override fun initHeadBar(headBar: HeadBar) {
        if (!SecurityUtil.isAgentApp()) {
            headBar.setTitleAndMenu(getString(R.string.change_card_title), R.mipmap.ic_menu_online)
            // The listener ignores both of its arguments, so any click the head bar reports starts
            // a new card.
            headBar.onViewClickListener = OnViewClickListener { _, _ ->
                startNewCard()
            }
        } else {
            headBar.setTitle(getString(R.string.change_card_title))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createStepFragments(): Array<SupportFragment> {
        val recordId = arguments?.getString("id")
        // The safe cast gives null for a missing or wrongly typed "bean" instead of throwing, and
        // null just leaves the bean out of the personal info step.
        val userBean: PersonInfoB? = arguments?.getSerializable("bean") as? PersonInfoB
        // Only null picks the second branch. An empty "id" still builds the edit steps, while
        // onEnterAnimationEnd treats that same "" as missing and shows the tip.
        return if (null != recordId) {
            arrayOf(
                    createFirstStepFragment(recordId),
                    // personal info
                    OpenCardPersonInfoUIF().apply {
                        arguments = Bundle().apply {
                            putString("id", recordId)
                        }.apply {
                            // The bean is added in a second apply and only when present, so "id"
                            // is always set even without a bean.
                            userBean?.let {
                                putSerializable("bean", it)
                            }
                        }
                    },
                    // address info
                    OpenCardAddressInfoUIF(),
                    // recording
                    OpenCardRecordingUIF().apply {
                        arguments = Bundle().apply {
                            putString("id", recordId)
                        }
                    },
                    // signature
                    OpenCardSignatureUIF().apply {
                        arguments = Bundle().apply {
                            putString("id", recordId)
                        }
                    },
                    // submit success
                    OpenCardSubmitSuccessUIF().apply {
                        arguments = Bundle().apply {
                            putString("id", recordId)
                            // Only the edit branch marks the success step as an edit.
                            putBoolean("is_edit", true)
                        }
                    })
        } else {
            arrayOf(
                    createFirstStepFragment(recordId),
                    // personal info, no record id yet
                    OpenCardPersonInfoUIF().apply {
                        arguments = Bundle().apply {
                            // In the new-record branch, personal info is the only step given
                            // arguments, with "id" set to "" rather than left out.
                            putString("id", "")
                            userBean?.let { bean -> putSerializable("bean", bean) }
                        }
                    },
                    // address info
                    OpenCardAddressInfoUIF(),
                    // recording
                    OpenCardRecordingUIF(),
                    // signature
                    OpenCardSignatureUIF(),
                    // submit success
                    OpenCardSubmitSuccessUIF())
        }
    }

    override fun createFirstStepFragment(recordId: String?): SupportFragment {
        // isAgent is set by the user business step's showAgentFragment, so a rebuild after
        // switching picks the agent fragment even in the non-agent app.
        return if (SecurityUtil.isAgentApp() || isAgent) {
            // A non-null id, even "", becomes the fragment's arguments. Null gives a fragment with
            // no arguments, whose loadPackages then loads nothing.
            val bundle = recordId?.let {
                Bundle().apply { putString("id", it) }
            }
            if (null != bundle) ChangeCardBusinessAgentUIF().apply {
                arguments = bundle
            } else ChangeCardBusinessAgentUIF()
        } else {
            val bundle = recordId?.let {
                Bundle().apply { putString("id", it) }
            }
            if (null != bundle) ChangeCardBusinessUIF().apply {
                arguments = bundle
            } else ChangeCardBusinessUIF()
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        if (!SecurityUtil.isAgentApp()) {
            val recordId = arguments?.getString("id")
            if (recordId.isNullOrEmpty()) {
                // The dialog is created once and kept in tipDialog, so later calls reuse the same
                // instance and only reset its arguments and callbacks.
                val dialog = this.tipDialog ?: TipInputDialog().also {
                    tipDialog = it
                }
                dialog.arguments = Bundle().apply {
                    putString("text", getString(R.string.change_card_first_tip))
                }
                dialog.inputValidator = AlwaysFalseStringFunction
                dialog.cancelCallback = ChangeCardPopHandler(this@ChangeCardMainUIF)
                // If show throws, the exception is dropped and the flow goes on without the tip.
                try {
                    dialog.show(childFragmentManager, "tip")
                } catch (e: Exception) {
                }
            }
        }

    }

    private var tipDialog: TipInputDialog? = null

}
