/*
 * Drives the long-distance screens in Robolectric against stub data from AbroadApi. Each test logs
 * in a random user and opens the hot-countries screen through hotScreen. From there it follows the
 * UI to the paged grid, the search list, the grouped all-countries list or a country's rates.
 * Expected values are worked out from AbroadApi.countries rather than written in, so the
 * assertions follow the stub data. Loads that finish later are awaited with waitFor, and pushed
 * screens with waitForScreen on the same activity.
 */
package com.fendelix.person.gartavel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendelix.person.R
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.row
import com.fendelix.person.rowTexts
import com.fendelix.person.shown
import com.fendelix.person.tapRow
import com.fendelix.person.view.SideBar
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import com.google.android.material.tabs.TabLayout
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.host.Launcher
import stub.server.AbroadApi
import java.text.DateFormat
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class LongDistanceTest {

    /**
     * Hot countries in stub order. Cell i of the first grid page is expected to be hot[i], so
     * tapping cell 1 must open hot[1].
     */
    private val hot = AbroadApi.countries.filter { it.hot }

    @Before
    fun user() {
        // Math.random() * 89 truncates to 0..88, so the suffix runs from 10 to 98. Each run gets a
        // different ten-digit number.
        loggedInUser("33380009" + (10 + (Math.random() * 89).toInt()))
    }

    /**
     * Returns the activity with the screen because the later screens are pushed onto that same
     * activity.
     */
    private fun hotScreen(): Pair<SupportActivity, GartaVelHotUIF> {
        val activity = openFromCentre(3)
        return activity to waitForScreen(activity, GartaVelHotUIF::class.java)
    }

    /** Hot countries come in pages of a grid, with the page dots, and the pager turns by itself. */
    @Test
    fun hotCountriesPageAndTurn() {
        val (activity, uif) = hotScreen()
        val pager = uif.requireView().findViewById<ViewPager>(R.id.view_pager)
        // The adapter is filled only after the hot list arrives, so its page count is polled. The
        // stub list is expected to fill two pages.
        waitFor("pages") { pager.adapter?.count == 2 }
        assertEquals(1, uif.requireView().findViewById<LinearLayout>(R.id.indicator_layout).childCount)
        // This listOf is the test helper imported from com.fendelix.person, not Kotlin's list
        // builder. It takes a fragment and a number and gives back that fragment's RecyclerView.
        val grid = listOf(uif.childFragmentManager.fragments.filterIsInstance<GartaVelHotChildUIF>()[0], AbroadApi.HOT_PAGE_SIZE)
        assertEquals(hot[0].titleZh, grid.rowTexts(0)[0])
        // Nothing swipes the pager, so reaching page 1 shows it turned on its own. The selected
        // dot must follow it.
        waitFor("auto-scroll") { pager.currentItem == 1 }
        assertEquals(1, uif.indicator!!.selectedIndex)
        // Goes back to page 0 without animation so that the tapped cell belongs to the first
        // page's grid.
        pager.setCurrentItem(0, false)
        grid.tapRow(1)
        val detail = waitForScreen(activity, GartaVelDetailUIF::class.java)
        // The detail title is set only after the rates load, so it is polled until it matches the
        // tapped country's titleZh.
        waitFor("rates") { detail.requireView().findViewById<TextView>(R.id.detail_title).text == hot[1].titleZh }
    }

    /** A search lists matching countries ten at a time, then says there are no more. */
    @Test
    fun searchPages() {
        val (activity, hotUif) = hotScreen()
        // Tapping the search field on the hot screen opens a separate search screen, which hosts
        // the result list as a child fragment.
        hotUif.requireView().findViewById<TextView>(R.id.search_input).performClick()
        val uif = waitForScreen(activity, GartaVelSearchUIF::class.java)
        val child = waitForScreen(activity, GartaVelSearchChildUIF::class.java)
        uif.requireView().findViewById<EditText>(R.id.search_input).setText("a")
        uif.requireView().findViewById<ImageView>(R.id.search_img).performClick()
        // Expected results are countries whose English title contains "a", ignoring case, in stub
        // order. The first match is read from row 1, so row 0 is not a match.
        val matches = AbroadApi.countries.filter { "a" in it.titleEnglish.lowercase() }
        val list = listOf(child, 10)
        assertEquals(matches[0].titleZh, list.rowTexts(1)[0])
        // Row 11 follows the first ten matches in rows 1 to 10. Showing it and reporting an idle
        // scroll should load the next page, after which the adapter count equals the number of
        // matches.
        list.row(11)
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        waitFor("page 2") { list.adapter!!.itemCount == matches.size }
        // A second scroll to the end asks for more. The stub has none, so the row after the last
        // match must hold exactly the text "No more data".
        list.row(matches.size + 1)
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        waitFor("no more") { ArrayList<String>().also { Launcher.collectTexts(list.row(matches.size + 1), it) } == listOf("No more data") }
        // Row 2 is the second match. Tapping it must lead to the detail screen.
        list.tapRow(2)
        waitForScreen(activity, GartaVelDetailUIF::class.java)
    }

    /** All countries: one tab per type after "All", rows grouped by letter, the side bar jumps, the popup picks a tab. */
    @Test
    fun allCountriesGroupedWithSideBarAndTypes() {
        val (activity, hotUif) = hotScreen()
        hotUif.requireView().findViewById<TextView>(R.id.see_all).performClick()
        val uif = waitForScreen(activity, GartaVelAllUIF::class.java)
        val tabs = uif.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Types in first-seen order. Tab 0 is "All", so tab i + 1 holds types[i].
        val types = AbroadApi.countries.map { it.type }.distinct()
        waitFor("tabs") { tabs.tabCount == types.size + 1 }
        assertEquals(listOf(uif.getString(R.string.pop_type_all)) + types, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first child fragment is the "All" tab, expected to list every country sorted by
        // English title.
        val all = uif.childFragmentManager.fragments.filterIsInstance<GartaVelAllChildUIF>()[0]
        val sorted = AbroadApi.countries.sortedBy { it.titleEnglish }
        val list = listOf(all, sorted.size)
        // A header strip above the first row of each letter, a thin line above the others.
        for (i in 0 until 5) {
            // A row starts a group when it is first or its first letter differs from the row
            // before. For example, Albania, Algeria, Belgium would start groups at rows 0 and 2.
            val starts = i == 0 || sorted[i].titleEnglish[0] != sorted[i - 1].titleEnglish[0]
            val top = list.layoutManager!!.getTopDecorationHeight(list.row(i))
            if (starts) assertTrue(top > 2) else assertEquals(2, top)
        }
        // The list is drawn three times onto an offscreen bitmap. The fragment's mIndexTitles must
        // still hold one entry per country, so repeated draws may not add entries.
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        repeat(3) { list.draw(canvas) }
        assertEquals(sorted.size, all.mIndexTitles.size)

        val bar = all.requireView().findViewById<SideBar>(R.id.country_type_sidebar)
        val letter = SideBar.LETTERS.indexOf("C")
        // The bar is split evenly among LETTERS, and the touch lands in the middle of C's cell.
        // For example, with 26 letters on a 520 px bar, C at index 2 gives 520 * 2.5 / 26 = 50.
        val y = bar.height * (letter + 0.5f) / SideBar.LETTERS.size
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        // Lets the jump triggered by the touch run before the scroll position is read.
        ShadowLooper.idleMainLooper()
        assertEquals(sorted.indexOfFirst { it.titleEnglish.startsWith("C") },
            (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // type_more opens the popup held in uif.typeAdapter. Its row types.size picks the last
        // type, whose tab is also types.size because tab 0 is "All".
        uif.requireView().findViewById<ImageView>(R.id.type_more).performClick()
        val popup = uif.typeAdapter!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<RecyclerView>(R.id.recycler_view).tapRow(types.size)
        assertEquals(types.size, uif.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
        val typed = uif.childFragmentManager.fragments.filterIsInstance<GartaVelAllChildUIF>()[types.size]
        // The helper is given the number of countries of the last type, which is the row count
        // that tab's filtered list should show.
        listOf(typed, AbroadApi.countries.count { it.type == types.last() })
    }

    /** A country's rates: its two clocks in its own and Rome's time zone, and each cost in its own row. */
    @Test
    fun countryRatesAndClocks() {
        val (activity, uif) = hotScreen()
        // Japan must be among the first page's hot countries, because its index in hot is tapped
        // on that grid.
        val japan = AbroadApi.countries.first { it.titleEnglish == "Japan" }
        waitFor("pages") { uif.childFragmentManager.fragments.isNotEmpty() }
        val grid = listOf(uif.childFragmentManager.fragments.filterIsInstance<GartaVelHotChildUIF>()[0], AbroadApi.HOT_PAGE_SIZE)
        grid.tapRow(hot.indexOf(japan))
        val view = waitForScreen(activity, GartaVelDetailUIF::class.java).requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        waitFor("rates") { text(R.id.detail_title) == japan.titleZh }
        assertEquals("+81", text(R.id.detail_code))
        assertEquals("* 0.20 €/min", text(R.id.detail_call_cost))
        assertEquals("* 0.08 €/SMS sent", text(R.id.detail_sms_out_cost))
        assertEquals("* 0.00 €/SMS received", text(R.id.detail_sms_in_cost))

        // Both clock texts are parsed in one fixed zone only so that they can be subtracted. The
        // zone chosen does not change the difference.
        val format = DateFormat.getTimeInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        val now = System.currentTimeMillis()
        // The expected gap between the two clocks right now, in ms, with daylight saving included
        // by getOffset. For example, Japan at UTC+9 against Rome at UTC+1 in winter gives 8 h.
        val shift = TimeZone.getTimeZone(japan.timeZone).getOffset(now) - TimeZone.getTimeZone(AbroadApi.ROME).getOffset(now)
        val day = 24 * 3600 * 1000L
        val local = text(R.id.detail_local_time)
        // Both sides are taken modulo one day because the clocks show only the time of day. For
        // example, 01:00 against 17:00 gives -16 h, which floorMod turns into 8 h.
        assertEquals(Math.floorMod(shift.toLong(), day),
            Math.floorMod(format.parse(local)!!.time - format.parse(text(R.id.detail_italy_time))!!.time, day))
        // The local clock ticks each second. After its text changes, it must be exactly 1000 ms
        // later than before.
        waitFor("clock tick") { text(R.id.detail_local_time) != local }
        assertEquals(1000L, format.parse(text(R.id.detail_local_time))!!.time - format.parse(local)!!.time)
    }
}
