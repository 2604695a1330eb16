package com.fendelix.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import stub.host.Launcher
import stub.server.Account
import stub.server.Store

/** A user registered with the server stand-in and logged in on this device, as the login leaves it. */
fun loggedInUser(phone: String): Account {
    val account = Store.addAccount(Account(phone, "135790", false))
    account.shareCode = "S" + phone.takeLast(5)
    YSPUtil.saveLoginPhone(phone)
    YSPUtil.getInstance().setLoggedIn(true)
    Store.sessions[Store.sessionKey(false, YSPUtil.getIMEI())] = phone
    return account
}

/** Runs the main looper until [done] holds (requests run on other threads), at most 20 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(5)
    }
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

/** Until the home screen is in the build: the route [path] shown two fragment levels down, as
 * HomeUiF > HomePersonUiF hold the personal centre. */
fun showInHome(path: String): SupportActivity {
    HomeHost.path = path
    return Robolectric.buildActivity(HomeHost::class.java).setup().get()
}

class HomeHost : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.frame_layout })
        loadRootFragment(R.id.frame_layout, HomeLevel().apply { arguments = Bundle() })
    }

    companion object {
        var path = ""
    }
}

class HomeLevel : SupportFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.frame_layout }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        val inner = requireArguments().getBoolean("inner")
        loadRootFragment(R.id.frame_layout, if (inner) ARouter.getInstance().build(HomeHost.path).navigation() as SupportFragment
            else HomeLevel().apply { arguments = Bundle().apply { putBoolean("inner", true) } })
    }
}

/** The personal centre as the user opens it, then the grid item at [position] tapped. */
fun openFromCentre(position: Int): SupportActivity {
    val activity = showInHome("/person/main")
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
