/*
 * Seeds two packages for one user in the stub PersonApi and checks the package allowance list.
 * Rows 1 and 2 show the packages in insertion order, each with its name, end date and usage as
 * used amount then "/total unit". Cancelling the second package goes through a confirm AlertDialog
 * and a server answer. After that, only that row's cancel button is hidden, a success toast shows
 * and the stub package's flag is cleared. Binding a row again must not repeat its usage lines.
 */
package com.fendelix.person.record

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.fendelix.person.R
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.row
import com.fendelix.person.rowTexts
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.server.PackageUsage
import stub.server.PersonApi
import stub.server.UserPackage

@RunWith(RobolectricTestRunner::class)
class PackageAllowanceUIFTest {

    /** My package lists each package with its usage; cancelling one hides only that row's button. */
    @Test
    fun cancellingAPackageHidesOnlyItsCancelButton() {
        val user = loggedInUser("3338000101")
        // The fifth argument is the flag read later as cancelPackage. Both packages start true, so
        // only the cancelled one should turn false.
        PersonApi.packages(user).add(UserPackage("P1", "O1", "Data 5GB", "2027-01-31", true,
            listOf(PackageUsage("Data", "MB", "5120", "2048"))))
        PersonApi.packages(user).add(UserPackage("P2", "O2", "Calls 100", "2027-02-28", true,
            listOf(PackageUsage("Calls", "Min", "100", "40"))))
        val uif = waitForScreen(openFromCentre(0), PackageAllowanceUIF::class.java)
        val list = listOf(uif, 3)
        assertTrue(list.rowTexts(1).containsAll(listOf("Data 5GB", "2027-01-31", "Data", "2048", "/5120MB")))
        // Looks the button up again on each call because the row view may be rebound after the
        // server answers.
        fun cancel(position: Int) = list.row(position).findViewById<View>(R.id.item_cancel)

        cancel(2).performClick()
        // Lets the confirm dialog show before the latest AlertDialog is read.
        ShadowLooper.idleMainLooper()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("cancel answered") { cancel(2).visibility == View.GONE }
        assertEquals(View.VISIBLE, cancel(1).visibility)
        assertEquals(uif.getString(R.string.package_cancel_success_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(PersonApi.packages(user)[1].cancelPackage)
        assertTrue(PersonApi.packages(user)[0].cancelPackage)

        // A row bound again keeps one usage line per item.
        list.adapter!!.notifyItemChanged(1)
        // Lets the rebind run before the usage lines are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.row(1).findViewById<LinearLayout>(R.id.item_layout).childCount)
    }
}
