/*
 * Shows a titled, scrolling list screen. initView turns the loading state on. Only after the enter
 * animation ends does the list get a linear layout manager and the request start, with this
 * fragment passed to VerifiedRequestCallback.
 */
package com.fendelix.mainuser.verified

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.httpRequest
import app.verified.request.VerifiedRequestCallback
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.VerifiedB
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF

class VerifiedUIF : LoadHeadBarUIF() {

    var verifiedList: ArrayList<VerifiedB> = arrayListOf()

    override fun getContentLayout(): Int {
        return R.layout.recycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.home_name_verify))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        loading(true)
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The layout manager is attached before the request is launched, because a RecyclerView
        // without one lays out no rows for whatever the callback delivers.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(_mActivity)
        }
        lifecycleScope.httpRequest(VerifiedRequestCallback(this))
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
