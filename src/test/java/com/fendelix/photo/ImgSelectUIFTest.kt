/*
 * Tests the album picker ImgSelectUIF inside PhotoTestHost. Each test writes JPEG files, serves
 * them through FakeMediaStore and opens the album from a PhotoCaller's photo dialog. The caller's
 * selectLimit and needsCrop choose the path. Without crop, the checked photos are compressed and
 * returned to the caller as result 98. With crop, they are queued in ImgCropUIF and cropped one at
 * a time first. waitFor idles the main looper until caller.result, the path list of request 98,
 * appears.
 */
package com.fendelix.photo

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvotec.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Picking photos from the album: the grid, the number limit, compression and the crop queue. */
@RunWith(RobolectricTestRunner::class)
class ImgSelectUIFTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var album: List<File>

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Images of 1001 to 1003 px. Each size seeds its own noise, so the three files differ.
        album = (1..3).map { writeJpeg(File(app.filesDir, "album/$it.jpg"), 1000 + it) }
        // Replaces any earlier provider files with these three, in the same order as album.
        FakeMediaStore.install(*album.toTypedArray())
    }

    /** Opens the album from the caller's photo dialog and waits for the grid. */
    private fun openAlbum(caller: PhotoCaller): ImgSelectUIF {
        val host = PhotoTestHost.start(caller)
        // Idling lets the photo dialog attach before option 1, the album, is tapped.
        caller.showPicker(caller.childFragmentManager)
        idle()
        caller.choosePhotoOption(1)
        // Waits until the picker is on top and its grid has an adapter, so tapImage can bind rows.
        return waitFor("the album grid") {
            (host.topFragment as? ImgSelectUIF)?.takeIf { it.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter != null }
        }
    }

    @Test
    fun pickedPhotosComeBackCompressedAsResult98() {
        val caller = PhotoCaller().apply { selectLimit = 2; needsCrop = false }
        val select = openAlbum(caller)
        assertEquals(3, select.imgBeans.size)
        // Checks images 0 and 2, which is the limit of two.
        select.tapImage(0)
        select.tapImage(2)
        select.requireView().findViewById<TextView>(R.id.img_select_ok).performClick()
        val paths = waitFor("result 98") { caller.result }
        assertEquals(2, paths.size)
        // Every returned file must have content and be smaller than album[0], so the results are
        // compressed copies and not the sources.
        paths.forEach { assertTrue(File(it).length() in 1 until album[0].length()) }
        // Once the result is sent, the picker is gone and the caller is on top again.
        assertTrue(caller._mActivity.topFragment === caller)
    }

    /** Nine photos picked at once (the other-documents step's limit): each comes back as its own copy. */
    @Test
    fun ninePhotosPickedAtOnceComeBackAsNineCopies() {
        // The returned files must hold exactly these bytes, so these tiny images are expected to
        // be copied rather than re-encoded.
        val small = (1..9).map { writeJpeg(File(app.filesDir, "album/small$it.jpg"), 40 + it) }
        FakeMediaStore.install(*small.toTypedArray())
        val caller = PhotoCaller().apply { selectLimit = 9; needsCrop = false }
        val select = openAlbum(caller)
        (0..8).forEach { select.tapImage(it) }
        select.requireView().findViewById<TextView>(R.id.img_select_ok).performClick()
        val paths = waitFor("result 98") { caller.result }
        // Nine distinct paths, and the set of their contents must equal the set of the sources'
        // contents.
        assertEquals(9, paths.toSet().size)
        assertEquals(small.map { it.readBytes().toList() }.toSet(), paths.map { File(it).readBytes().toList() }.toSet())
    }

    @Test
    fun noMoreThanTheNumberAskedCanBeChecked() {
        val select = openAlbum(PhotoCaller().apply { selectLimit = 2 })
        select.tapImage(0)
        select.tapImage(1)
        select.tapImage(2)
        // The third tap goes past the limit of 2: the limit toast shows and image 2 stays
        // unchecked. The OK text counts checked out of the limit, here 2/2.
        assertEquals("最多只能选择2张", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true, true, false), select.imgBeans.map { it.checked })
        assertEquals("确定(2/2)", select.requireView().findViewById<TextView>(R.id.img_select_ok).text)
        // unchecking is always allowed, and frees a place
        select.tapImage(0)
        // Once image 0 is unchecked, image 2 can be checked.
        select.tapImage(2)
        assertEquals(listOf(false, true, true), select.imgBeans.map { it.checked })
    }

    @Test
    fun compressionLeavesGifsAsTheyAre() {
        val caller = PhotoCaller().apply { selectLimit = 2; needsCrop = false }
        val select = openAlbum(caller)
        val gif = album[0].copyTo(File(app.filesDir, "anim.gif"))
        val results = ArrayList<String>()
        // compressImage is called directly, GIF first with false, then a JPEG with true. After the
        // call with true, caller.result must hold the same list in the same order.
        select.compressImage(gif, results, false)
        select.compressImage(album[1], results, true)
        // The GIF comes back under its own path and the file is kept, while the JPEG gets a new
        // path.
        assertEquals(gif.absolutePath, results[0])
        assertTrue(gif.exists())
        assertNotEquals(album[1].absolutePath, results[1])
        assertEquals(results, waitFor("result 98") { caller.result })
    }

    @Test
    fun eachPickedPhotoIsCroppedInTurn() {
        val caller = PhotoCaller().apply { selectLimit = 3; needsCrop = true }
        val select = openAlbum(caller)
        (0..2).forEach { select.tapImage(it) }
        select.requireView().findViewById<TextView>(R.id.img_select_ok).performClick()
        // With needsCrop set, the OK button leads to ImgCropUIF instead of a result.
        val crop = waitFor("the crop screen") { caller._mActivity.topFragment as? ImgCropUIF }
        val queued = crop.selectedImages.map { it.imgUri }
        for (i in 0..2) {
            // The queue is used from the front: after each head-bar tap, the next queued image is
            // at index 0.
            assertEquals(queued[i], crop.selectedImages[0].imgUri)
            crop.tapHeadBarMenu()
        }
        val paths = waitFor("result 98") { caller.result }
        assertEquals(3, paths.toSet().size)
        // Every cropped file must have content. The path is the failure message.
        paths.forEach { assertTrue(it, File(it).length() > 0) }
        assertTrue(caller._mActivity.topFragment === caller)
    }
}
