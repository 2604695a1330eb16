/*
 * Opens a photo viewer fragment from the mailing address screen on click, passing the screen's
 * current photo path under the "url" key.
 */
package app.card.address.photo

import android.view.View
import androidx.core.os.bundleOf
import com.fendelix.open.card.address.MailingAddressUIF
import com.fendelix.photo.see.SeePhotoUIF

class MailingPhotoClickListener(
    private val mailingFragment: MailingAddressUIF
) : View.OnClickListener {
    // Opens the photo viewer for the stored photo URL.
    override fun onClick(v: View?) {
        // Throws if no photo path has been set yet.
        val url = mailingFragment.photoPath!!
        val uif = SeePhotoUIF()
        uif.arguments = bundleOf("url" to url)
        mailingFragment.start(uif)
    }

}
