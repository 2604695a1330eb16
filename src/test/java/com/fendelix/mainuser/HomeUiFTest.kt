/*
 * Robolectric test of the home screen (HomeUiF) after login: the phone shown in the drawer, the
 * bottom navigation that switches the pager's pages, back with the drawer open, and logging out.
 * The steps run in order on one activity, because each step starts from where the last one left
 * off. Logging out is confirmed through the tip dialog and checked both on screen and in
 * Store.sessions.
 */
package com.fendelix.mainuser

import android.view.Gravity
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.login.user.LoginUserUiF
import com.fendelix.mainuser.HomeScreens.confirmTip
import com.fendelix.mainuser.HomeScreens.home
import com.fendelix.mainuser.HomeScreens.idle
import com.fendelix.mainuser.HomeScreens.loggedIn
import com.fendelix.mainuser.HomeScreens.screen
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.fenmerix.ui.view.MyViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class HomeUiFTest {

    @Test
    fun drawerTabsAndLogOut() {
        val activity = loggedIn("3335000001")
        val home = home(activity)
        val view = home.requireView()
        // The drawer shows the number the account logged in with.
        assertEquals("3335000001", view.findViewById<TextView>(R.id.home_phone).text.toString())
        // the bottom navigation switches the pager between the home and person pages
        val pager = view.findViewById<MyViewPager>(R.id.view_pager)
        // Two pages: index 0 is home and index 1 is the person page.
        assertEquals(2, pager.adapter!!.count)
        view.findViewById<BottomNavigationViewEx>(R.id.bottom_sheet).selectedItemId = R.id.menu_person
        assertEquals(1, pager.currentItem)
        view.findViewById<BottomNavigationViewEx>(R.id.bottom_sheet).selectedItemId = R.id.menu_home
        assertEquals(0, pager.currentItem)
        // back with the drawer open closes the drawer instead of leaving the app
        view.findViewById<DrawerLayout>(R.id.home_drawer_layout).openDrawer(Gravity.START, false)
        activity.onBackPressed()
        idle()
        // The activity is still running and home is still on top, so the back press only closed
        // the drawer.
        assertFalse(activity.isFinishing)
        assertTrue(screen(activity) is HomeUiF)
        // log out from the drawer: confirm, phoneRelieve ends the session, the login screen opens
        view.findViewById<TextView>(R.id.exit).performClick()
        confirmTip(home.childFragmentManager)
        waitUntil("the login screen") { screen(activity) is LoginUserUiF }
        // No session left in the stub server belongs to this number, so the session ended on the
        // server side too.
        assertTrue(Store.sessions.values.none { it == "3335000001" })
    }
}
