/*
 * Checks, under Robolectric, that the full-screen photo viewer hides the container of its head
 * bar, shows the given JPEG file in its PhotoView, and returns to the calling fragment when the
 * picture is tapped. The caller is started in a test host first and then starts the viewer with
 * the file's absolute path under "url", so tapping back ends on that caller.
 */
package com.fendelix.photo.see

import android.view.View
import androidx.core.os.bundleOf
import com.fendelix.photo.PhotoCaller
import com.fendelix.photo.PhotoTestHost
import com.fendelix.photo.idle
import com.fendelix.photo.waitFor
import com.fendelix.photo.writeJpeg
import com.github.chrisbanes.photoview.PhotoView
import com.talvotec.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Viewing a photo full screen: no head bar, the picture shown, a tap goes back. */
@RunWith(RobolectricTestRunner::class)
class SeePhotoUIFTest {

    @Test
    fun photoShowsFullScreenAndATapGoesBack() {
        val photo = writeJpeg(File(RuntimeEnvironment.getApplication().filesDir, "mailing.jpg"), 300)
        val caller = PhotoCaller()
        val host = PhotoTestHost.start(caller)
        val see = SeePhotoUIF().apply { arguments = bundleOf("url" to photo.absolutePath) }
        caller.start(see)
        idle()
        // The head bar itself is not checked; its parent view is the one expected to be GONE.
        assertEquals(View.GONE, (see.mHeadBar.parent as View).visibility)
        val view = see.requireView().findViewById<PhotoView>(R.id.img_touch)
        // The lambda yields null until the view's drawable is a BitmapDrawable, so a null or other
        // drawable counts as not shown yet.
        waitFor("the picture") { view.drawable as? android.graphics.drawable.BitmapDrawable }
        view.performClick()
        idle()
        assertTrue(host.topFragment === caller)
    }
}
