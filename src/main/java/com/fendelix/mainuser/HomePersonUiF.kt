/*
 * Person tab of the home screen. The head bar shows the app name, a subtitle and a settings icon.
 * A tap on any head bar view makes the parent fragment open the person settings route. The person
 * main fragment is loaded lazily into frame_layout.
 */
package com.fendelix.mainuser

import android.os.Bundle
import android.view.View
import app.listener.OnViewClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.headbar.HeadBar
import me.yokeyword.fragmentation.SupportFragment

class HomePersonUiF : BaseHomeChildUiF(), OnViewClickListener {

    override fun initHeadBar(headBar: HeadBar) {
        super.initHeadBar(headBar)
        headBar.setTitleAndMenu(
            getString(R.string.app_name),getString(R.string.small_title),R.mipmap.ic_menu_setting)
        headBar.onViewClickListener = this
    }

    override fun onViewClick(index: Int, v: View) {
        (parentFragment as SupportFragment).start(ARouter.getInstance().build("/person/setting").navigation() as SupportFragment)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Loading only when no PersonMainUiF child exists keeps a restored instance from stacking
        // a second copy.
        if (findChildFragment(Class.forName("com.fendelix.person.PersonMainUiF") as Class<SupportFragment>) == null) {
            loadRootFragment(R.id.frame_layout, ARouter.getInstance().build("/person/main").navigation() as SupportFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
