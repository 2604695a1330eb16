/*
 * Covers the AppUtils input checks and date helpers. These are ten-digit phone numbers, digit-only
 * and blank numbers, the filled check that toasts the hint of an empty field, and date formatting
 * and parsing with a pattern.
 */
package app.util

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun phoneNumbersAreTenDigits() {
        assertTrue(AppUtils.isPhoneNumber("3331234567"))
        // The extension form must agree with AppUtils.isPhoneNumber.
        assertTrue("3331234567".isPhoneNumber())
        assertFalse(AppUtils.isPhoneNumber("333123456"))
        assertFalse(AppUtils.isPhoneNumber("33312345678"))
        assertFalse(AppUtils.isPhoneNumber("333123456a"))
        // null is refused rather than thrown on.
        assertFalse(AppUtils.isPhoneNumber(null))
    }

    /** The login and register checks refuse short passwords made of digits only. */
    @Test
    fun allDigitsAndBlankNumbers() {
        assertTrue(AppUtils.isAllDigits("123456"))
        assertFalse(AppUtils.isAllDigits("12345a"))
        assertFalse(AppUtils.isAllDigits(""))
        assertTrue(AppUtils.isInvalidNumber(null))
        assertTrue(AppUtils.isInvalidNumber("  "))
        // A nineteen-digit string is valid, so this check has no ten-digit limit.
        assertFalse(AppUtils.isInvalidNumber("8939010000001234567"))
    }

    /** An empty field fails and shows its hint; a filled one passes silently. */
    @Test
    fun filledCheckShowsTheHintOfAnEmptyField() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.hint = "Enter the code"
        // Blank text counts as empty.
        field.setText("   ")
        assertFalse(AppUtils.isFilled(field))
        assertEquals("Enter the code", ShadowToast.getTextOfLatestToast())

        // Reset so that the null check below proves the filled field showed no toast.
        ShadowToast.reset()
        field.setText("1234")
        assertTrue(field.isFilled())
        assertNull(ShadowToast.getLatestToast())
        assertFalse(AppUtils.isFilled(null))
    }

    @Test
    fun datesFormatAndParseWithThePattern() {
        val time = AppUtils.parseDate("2024-03-05", "yyyy-MM-dd")
        assertEquals("2024-03-05", AppUtils.formatTime(time, "yyyy-MM-dd"))
        // The same instant formats in any pattern, and a date parsed without a time gives 00:00.
        assertEquals("05/03/2024 00:00", AppUtils.formatTime(time, "dd/MM/yyyy HH:mm"))
        // The end-date check compares parsed days: a later day parses to a later time.
        assertTrue(AppUtils.parseDate("2024-03-06", "yyyy-MM-dd") > time)
        // Unparsable text gives 0 instead of an exception.
        assertEquals(0L, AppUtils.parseDate("not a date", "yyyy-MM-dd"))
    }
}
