/*
 * Handles clicks for the business agent fragment by kind: 0 switches the parent to the user-side
 * form, and 1 opens the scan screen for a result. Both kinds cast owner to
 * OpenCardBusinessAgentUIF.
 */
package com.fendelix.open.card.agent

import android.view.View
import com.fendelix.open.card.OpenCardBusinessUserUIF
import com.fendelix.open.card.OpenCardMainAgentUIF

class OpenCardBusinessClickAction(val kind: Int, val `owner`: Any): View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
    0 -> {
      val this_ = owner as OpenCardBusinessAgentUIF
      val parentUif = this_.parentFragment as OpenCardMainAgentUIF
      var childUif = this_.findFragment(OpenCardBusinessUserUIF::class.java)
      if (childUif == null) {
        childUif = OpenCardBusinessUserUIF()
        this_.start(childUif)
      } else {
        // An existing user form is shown and the parent's first slot hidden; both branches then
        // store the form in that slot.
        parentUif.showHideFragment(childUif, parentUif.fragments[0])
      }
      parentUif.fragments[0] = childUif
      // 标记用户办理
      parentUif.isAgent = false
      parentUif.updateStepLabels()
    }
    1 -> run {
      // Stays disabled until onActivityResult enables it again, blocking repeat launches.
      view.setEnabled(false)
      val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/lib/scan/main")
      postcard.extras.putString("barCode", "barCode")
      postcard.navigation((owner as OpenCardBusinessAgentUIF).activity, 17)
    }
    }
  }
}
