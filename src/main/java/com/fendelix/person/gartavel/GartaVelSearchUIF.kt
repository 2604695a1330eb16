/*
 * Hosts the search screen. On first lazy init it embeds a GartaVelSearchChildUIF in search_frame.
 * When the search image is tapped with filled input, it hides the keyboard and makes that child
 * reload from page 1 with the typed text.
 */
package com.fendelix.person.gartavel

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import com.fendelix.person.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils.isFilled as isNotEmpty

class GartaVelSearchUIF : LoadHeadBarUIF() {

  override fun getContentLayout(): Int = R.layout.uif_long_haul_search

  override fun initHeadBar(headBar: HeadBar) {
    headBar.setTitle(getString(R.string.person_long_haul))
  }

  override fun initView() {
    requireView().findViewById<ImageView>(R.id.search_img).setOnClickListener {
      val input = requireView().findViewById<EditText>(R.id.search_input)
      // isNotEmpty is AppUtils.isFilled under another name; unfilled input makes the tap do
      // nothing.
      if (isNotEmpty(input)) {
        hideSoftInput()
        val fragment = findChildFragment(GartaVelSearchChildUIF::class.java)
        if (fragment != null) {
          // A new query restarts at page 1, and the value is stored before loadData so the request
          // carries it.
          fragment.page = 1
          fragment.params["value"] = input.text.toString()
          fragment.loading(true)
          fragment.loadData()
        }
      }
    }
  }

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)
    // A child is added only if none is found, so repeated init does not stack a second list.
    if (findChildFragment(GartaVelSearchChildUIF::class.java) == null) {
      val fragment = GartaVelSearchChildUIF()
      loadRootFragment(R.id.search_frame, fragment)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
