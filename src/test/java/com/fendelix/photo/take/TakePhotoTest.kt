/*
 * Drives both camera paths of the photo picker under Robolectric, with camera and storage
 * permissions granted before each test. openCamera starts a PhotoCaller in a test host, opens its
 * picker dialog, chooses the first option and returns the activity-for-result request that choice
 * sent. With showCropper and needsCrop set, the request targets the in-app CameraX activity, and
 * its result is replayed to the host so the crop screen appears. With both cleared, the request is
 * the system ACTION_IMAGE_CAPTURE intent, and the shot written to caller.cameraFile must come back
 * smaller while the original file is removed.
 */
package com.fendelix.photo.take

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.fendelix.photo.ImgCropUIF
import com.fendelix.photo.PhotoCaller
import com.fendelix.photo.PhotoTestHost
import com.fendelix.photo.choosePhotoOption
import com.fendelix.photo.idle
import com.fendelix.photo.tapHeadBarMenu
import com.fendelix.photo.waitFor
import com.fendelix.photo.writeJpeg
import com.talvotec.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Taking a photo: the in-app camera (then cropped) and the system camera (then compressed). */
@RunWith(RobolectricTestRunner::class)
class TakePhotoTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun grant() {
        // Granted in @Before so every test starts with camera and storage permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The caller's photo dialog, camera option; returns the camera request it sent. */
    private fun openCamera(caller: PhotoCaller): Pair<PhotoTestHost, org.robolectric.shadows.ShadowActivity.IntentForResult> {
        val host = PhotoTestHost.start(caller)
        caller.showPicker(caller.childFragmentManager)
        idle()
        // Option 0 of the picker is the camera choice in both tests.
        caller.choosePhotoOption(0)
        return host to shadowOf(host).nextStartedActivityForResult
    }

    @Test
    fun inAppCameraShotIsCroppedAndReturned() {
        val caller = PhotoCaller().apply { showCropper = true; needsCrop = true }
        val (host, request) = openCamera(caller)
        assertEquals(CameraXTakePhotoUIA::class.java.name, request.intent.component!!.className)

        // After setup the camera activity shows an alert dialog, whose positive button is pressed
        // before the shutter is used.
        val camera = Robolectric.buildActivity(CameraXTakePhotoUIA::class.java, request.intent).setup().get()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val shutter = camera.findViewById<View>(R.id.take_photo)
        assertTrue(shutter.isEnabled)
        shutter.performClick()
        waitFor("the shot") { camera.findViewById<View>(R.id.include_take_success).visibility == View.VISIBLE }
        // The shot goes to the file path passed as EXTRA_OUTPUT in the request, so a non-empty
        // file there shows the capture happened.
        assertTrue(File(request.intent.getStringExtra(MediaStore.EXTRA_OUTPUT)!!).length() > 0)
        camera.findViewById<View>(R.id.take_save).performClick()
        assertTrue(camera.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)

        // The camera activity and the host are not linked in this test, so the camera's RESULT_OK
        // is replayed to the host with receiveResult.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        (host.topFragment as ImgCropUIF).tapHeadBarMenu()
        // The crop is confirmed from the crop screen's head bar menu; the caller's result must
        // then hold exactly one path, and the caller must be back on top.
        val path = waitFor("result 98") { caller.result }.single()
        assertTrue(File(path).length() > 0)
        assertTrue(host.topFragment === caller)
    }

    @Test
    fun systemCameraShotIsCompressedAndReturned() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val caller = PhotoCaller().apply { showCropper = false; needsCrop = false }
        val (host, request) = openCamera(caller)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val output = request.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output is a content URI from the app's file provider, not a plain file path.
        assertEquals("com.talvotec.user.file_provider", output.authority)

        // the camera app writes the shot where it was told
        val shot = writeJpeg(caller.cameraFile!!)
        // The shot is written before the result is replayed, as the system camera would have done.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        val path = waitFor("result 98") { caller.result }.single()
        // The returned file must be non-empty and smaller than 1200 * 1200 bytes, and the shot it
        // was made from must have been deleted.
        assertTrue(File(path).length() in 1 until 1200 * 1200)
        assertFalse(shot.exists())
    }
}
