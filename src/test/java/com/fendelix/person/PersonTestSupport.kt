package com.fendelix.person

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.login.LoginScreens
import com.fendelix.mainuser.HomePersonUiF
import com.fendelix.mainuser.HomeScreens
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.talvotec.user.MainUIA
import me.yokeyword.fragmentation.SupportActivity
import org.robolectric.shadows.ShadowLooper
import stub.host.Launcher
import stub.server.Account
import stub.server.Store

private var started: MainUIA? = null

/** The app started as a user starts it and logged in as a new account [phone] (the home screen). */
fun loggedInUser(phone: String): Account {
    started = HomeScreens.loggedIn(phone)
    return Store.account(false, phone)!!.apply { shareCode = "S" + phone.takeLast(5) }
}

/** The person tab of the home screen. */
fun personTab(): SupportActivity {
    val activity = started!!
    HomeScreens.home(activity).requireView().findViewById<BottomNavigationViewEx>(R.id.bottom_sheet).selectedItemId = R.id.menu_person
    waitForScreen(activity, PersonMainUiF::class.java)
    return activity
}

/** The settings, from the menu of the person tab's head bar. */
fun openSettings(): SupportActivity {
    val activity = personTab()
    waitForScreen(activity, HomePersonUiF::class.java).mHeadBar.mRightParentLayout.getChildAt(0).performClick()
    return activity
}

/** Runs the main looper until [done] holds (requests run on other threads), at most 20 s. */
fun waitFor(what: String, done: () -> Boolean) {
    LoginScreens.waitUntil(what, done)
    ShadowLooper.idleMainLooper()
}

/** The fragments the user sees on [activity], from its top one down through their children. */
fun shown(activity: SupportActivity): List<Fragment> {
    val chain = ArrayList<Fragment>()
    var fragments = activity.supportFragmentManager.fragments
    while (true) {
        val top = fragments.lastOrNull { it.isVisible } ?: return chain
        chain.add(top)
        fragments = top.childFragmentManager.fragments
    }
}

/** Waits until a fragment of [type] is shown and has its view. */
fun <T : Fragment> waitForScreen(activity: SupportActivity, type: Class<T>): T {
    waitFor(type.simpleName) { shown(activity).any { type.isInstance(it) && it.view != null } }
    return type.cast(shown(activity).first { type.isInstance(it) })!!
}

/** The row of this list at adapter [position], scrolled into view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the row of this list at adapter [position]. */
fun RecyclerView.tapRow(position: Int) {
    row(position).performClick()
    ShadowLooper.idleMainLooper()
}

/** The texts shown on the row at [position]. */
fun RecyclerView.rowTexts(position: Int): List<String> = ArrayList<String>().also { Launcher.collectTexts(row(position), it) }

/** The personal centre as the user opens it, then the grid item at [position] tapped. */
fun openFromCentre(position: Int): SupportActivity {
    val activity = personTab()
    val main = waitForScreen(activity, PersonMainUiF::class.java)
    main.requireView().findViewById<RecyclerView>(R.id.recycler_view).tapRow(position)
    return activity
}

/** The list of [screen] (a recycler_view) once it holds [count] rows. */
fun listOf(screen: Fragment, count: Int): RecyclerView {
    val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
    waitFor("$count rows") { list.adapter?.itemCount == count }
    return list
}
