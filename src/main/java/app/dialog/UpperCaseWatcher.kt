/*
 * Forces an EditText's text to upper case as it changes, detaching itself while it rewrites the
 * text so its own setText does not trigger it again.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale

class UpperCaseWatcher(val edit: EditText): TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int, count: Int, after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int, before: Int, count: Int
    ) {
        edit.removeTextChangedListener(this)
        val upper = s?.toString()?.uppercase(Locale.UK)
        edit.setText(upper)
        // start + count is the end of the newly entered text; for example, typing one character at
        // index 3 places the cursor at 4.
        edit.setSelection(start + count)
        edit.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
