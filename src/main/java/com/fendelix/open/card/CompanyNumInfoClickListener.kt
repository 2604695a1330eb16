/*
 * Handles clicks for a CompanyNumInfoUIF according to the code given at construction. Code 0 hides
 * the keyboard and shows loading for a country lookup, code 1 hides the keyboard and opens the
 * birthday picker, and any other code throws when clicked.
 */
package com.fendelix.open.card

import android.view.View

class CompanyNumInfoClickListener(private var t: Int, private val any: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (t) {
            0 -> {
                (any as CompanyNumInfoUIF).hideSoftInput()
                (any as CompanyNumInfoUIF).loading(false)
                val map = HashMap<String, String>()
                map["act"] = "getCountry"
            }

            1 -> {
                (any as CompanyNumInfoUIF).hideSoftInput()
                (any as CompanyNumInfoUIF).birthdayPicker.show()
            }

            else -> throw NullPointerException()
        }
    }
}
