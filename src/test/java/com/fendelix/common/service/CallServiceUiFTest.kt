/*
 * Tests the customer-service call page reached by its route. Each pass opens the bottom dialog
 * from the call button and taps one of its two buttons. The test then checks that the dialog
 * closes and that a call intent starts for that button's number.
 */
package com.fendelix.common.service

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.BottomDialog
import com.fendelix.common.R
import com.fendelix.common.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallServiceUiFTest {

    @Test
    fun eachButtonDialsItsServiceNumber() {
        val activity = Screens.open("/common/call/service")
        // Without CALL_PHONE granted, no ACTION_CALL intent is expected.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = Screens.top(activity) as CallServiceUiF

        for ((button, number) in listOf(R.id.bottom_btn1 to "555001", R.id.bottom_btn2 to "555000000001")) {
            screen.requireView().findViewById<View>(R.id.call_service).performClick()
            Screens.idle()
            val dialog = screen.childFragmentManager.findFragmentByTag("bottom") as BottomDialog
            // The first button is labelled with the app_user string.
            assertEquals(screen.getString(R.string.app_user), dialog.requireView().findViewById<TextView>(R.id.bottom_btn1).text)
            dialog.requireView().findViewById<View>(button).performClick()
            Screens.idle()
            assertFalse(dialog.isAdded)
            // nextStartedActivity consumes the intent, so the second pass reads only its own call.
            val call = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CALL, call.action)
            assertEquals("tel:$number", call.data.toString())
        }
    }
}
