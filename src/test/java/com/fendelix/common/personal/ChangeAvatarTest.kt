/*
 * Tests the account screen reached by route /common/personal/user, started for result with request
 * code 1 from a PhotoCaller. A new avatar is picked from the album or from the camera, cropped,
 * saved, uploaded to the server and handed back to the caller. Other tests cover saving without a
 * picked photo and the password-recovery link. openAccount must run first in each test, because it
 * creates the account, logs in and hosts the screens.
 */
package com.fendelix.common.personal

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import app.api2.AppApi
import app.dialog2.JsonCrypto
import app.network.RetrofitHolder
import app.network.runRequest
import app.util.YSPUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.login.user.ForgetPWDUserUiF
import com.fendelix.photo.FakeMediaStore
import com.fendelix.photo.ImgCropUIF
import com.fendelix.photo.ImgSelectUIF
import com.fendelix.photo.PhotoCaller
import com.fendelix.photo.PhotoTestHost
import com.fendelix.photo.choosePhotoOption
import com.fendelix.photo.idle
import com.fendelix.photo.tapHeadBarMenu
import com.fendelix.photo.tapImage
import com.fendelix.photo.waitFor
import com.fendelix.photo.writeJpeg
import com.google.gson.JsonObject
import com.talvotec.user.R
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stub.server.Account
import stub.server.Store
import java.io.File

/** The account screen (/common/personal/user): a new avatar from the album, cropped and uploaded; the password link. */
@RunWith(RobolectricTestRunner::class)
class ChangeAvatarTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A logged-in user on this device; the account screen opened from the drawer's stand-in (request 1). */
    private fun openAccount(phone: String): Pair<PhotoCaller, UserPersonalUiF> {
        // The account exists on the server and its phone number is saved encrypted, as the login
        // screen saves it, before the login request is sent.
        Store.addAccount(Account(phone, "135790", false))
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt(phone))
        // The phoneLogin request runs before the screen opens, so the screen's own requests are
        // made with a logged-in session.
        runRequest<JsonObject> {
            request = { RetrofitHolder.retrofit.create(AppApi::class.java).postUrl("member/", mapOf("act" to "phoneLogin", "password" to "135790")) }
        }
        val drawer = PhotoCaller()
        PhotoTestHost.start(drawer)
        val account = ARouter.getInstance().build("/common/personal/user").navigation() as UserPersonalUiF
        // Request code 1 is where the screen's result shows up later, in drawer.results[1].
        drawer.startForResult(account, 1)
        idle()
        return drawer to account
    }

    @Test
    fun newAvatarIsCroppedUploadedAndHandedBack() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The album holds a single JPEG, so album item 0 is this file.
        FakeMediaStore.install(writeJpeg(File(app.filesDir, "album/me.jpg")))
        val (drawer, account) = openAccount("3337000001")
        // The 10-digit number is shown with its first three and last four digits, and the middle
        // four replaced by stars.
        assertEquals("333****0001", account.requireView().findViewById<TextView>(R.id.person_phone).text)

        account.requireView().findViewById<android.view.View>(R.id.person_img).performClick()
        idle()
        // Option 1 is the album; the camera test uses option 0.
        account.choosePhotoOption(1)
        // waitFor returns the lambda's non-null value. The album counts as ready only once its
        // grid has an adapter.
        val select = waitFor("the album") { (account._mActivity.topFragment as? ImgSelectUIF)?.takeIf { it.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter != null } }
        select.tapImage(0)
        (account._mActivity.topFragment as ImgCropUIF).tapHeadBarMenu()
        // photoPath is set when cropping finishes, and the check below requires the select and
        // crop screens to be closed by then.
        val photo = File(waitFor("the cropped photo") { account.photoPath })
        assertTrue(account._mActivity.topFragment === account)

        // The head bar menu saves the avatar. It uploads the cropped file, hands its path back
        // under "url" and closes the account screen.
        account.tapHeadBarMenu()
        val back = waitFor("the new avatar back on the drawer") { drawer.results[1] }
        assertEquals(photo.path, back!!.getString("url"))
        assertTrue(drawer._mActivity.topFragment === drawer)
        val server = Store.account(false, "3337000001")!!
        // The server receives exactly the bytes of the cropped file.
        assertArrayEquals(photo.readBytes(), server.data["portraitBytes"] as ByteArray)
        // The portrait the server stores ends up encrypted in the user prefs under user_photo.
        assertEquals(server.portrait, JsonCrypto.decrypt(YSPUtil.getInstance().get("user", "user_photo", "") as String))
    }

    /** "Take a photo": the system camera writes the shot to the FileProvider uri; the crop screen reads it from there. */
    @Test
    fun avatarFromTheSystemCameraIsCroppedAndUploaded() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Storage is marked as mounted before the camera option is chosen, so the screen can
        // create its camera file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val (_, account) = openAccount("3337000004")
        account.requireView().findViewById<android.view.View>(R.id.person_img).performClick()
        idle()
        account.choosePhotoOption(0)
        val camera = shadowOf(account._mActivity).nextStartedActivityForResult
        // The camera writes into a FileProvider uri with this authority, not into a plain file
        // path.
        assertEquals("com.talvotec.user.file_provider", camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        // Writing a JPEG into cameraFile takes the place of the shot the camera app would save.
        writeJpeg(account.cameraFile!!)
        // Passing RESULT_OK back for the camera intent makes the account screen open the crop
        // screen on that file.
        shadowOf(account._mActivity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle()
        (account._mActivity.topFragment as ImgCropUIF).tapHeadBarMenu()
        val photo = File(waitFor("the cropped photo") { account.photoPath })
        account.tapHeadBarMenu()
        waitFor("the upload") { (Store.account(false, "3337000004")!!.data["portraitBytes"] as ByteArray?)?.contentEquals(photo.readBytes()) }
    }

    @Test
    fun saveWithoutAPickedPhotoOnlyAsksForOne() {
        val (drawer, account) = openAccount("3337000003")
        // A result with code 98 and an empty Bundle carries no photo path, so no photo is picked.
        account.onFragmentResult(98, android.app.Activity.RESULT_OK, android.os.Bundle())
        account.tapHeadBarMenu()
        // Without a photo, saving only shows this toast. The screen stays on top and the server
        // portrait stays empty.
        assertEquals(app.getString(R.string.account_edit_photo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(drawer._mActivity.topFragment === account)
        assertEquals("", Store.account(false, "3337000003")!!.portrait)
    }

    @Test
    fun passwordLinkOpensTheUsersPasswordRecovery() {
        val (_, account) = openAccount("3337000002")
        account.requireView().findViewById<android.view.View>(R.id.change_password).performClick()
        idle()
        // The password link opens the user's password-recovery screen on the same activity.
        assertTrue((account._mActivity.topFragment as SupportFragment) is ForgetPWDUserUiF)
    }
}
