package com.fendelix.photo

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.FileProvider
import com.talvotec.user.R
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Random

/** The activity the photo screens run in until the app's home screen reaches them. */
class PhotoTestHost : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    companion object {
        const val CONTAINER = 0x7f0e0001

        fun start(root: SupportFragment): PhotoTestHost {
            // FileProvider keeps its roots for the process; each test's app has its own folders
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            val host = Robolectric.buildActivity(PhotoTestHost::class.java).setup().get()
            host.loadRootFragment(CONTAINER, root)
            idle()
            return host
        }
    }
}

/** A caller of the photo screens, as the card-opening screens and the home drawer are: it keeps the results. */
class PhotoCaller : BasePhotoUIF() {
    val results = HashMap<Int, Bundle?>()
    /** The paths of result 98. */
    val result: List<String>? get() = results[98]?.getCharSequenceArrayList("list")?.map { it.toString() }
    override fun getContentLayout() = R.layout.uif_see_photo
    override fun initView() {}
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (resultCode == android.app.Activity.RESULT_OK) results[requestCode] = data
    }
}

/** The device's picture library: the images in [files] (newest last) under content://media. */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { files.indices.reversed().forEach { addRow(arrayOf(it + 1L)) } }
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        val files = ArrayList<File>()

        fun install(vararg images: File) {
            files.clear()
            files.addAll(images)
            Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
            // read through the resolver's streams (a provider's file descriptors cannot be closed on this JVM)
            val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            files.forEachIndexed { i, file ->
                resolver.registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1L)) { file.inputStream() }
            }
        }
    }
}

/** A noisy JPEG (so it stays well above Luban's 100 KB threshold) of [size] px square. */
fun writeJpeg(file: File, size: Int = 1200): File {
    val random = Random(size.toLong())
    val pixels = IntArray(size * size) { random.nextInt() or (0xFF shl 24) }
    file.parentFile?.mkdirs()
    file.outputStream().use { Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return file
}

fun idle() = ShadowLooper.idleMainLooper()

/** Idles the main looper until [done] holds (network calls run on other threads). */
fun <T> waitFor(what: String, timeoutMs: Long = 20_000, done: () -> T?): T {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        done()?.let { if (it != false) return it }
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Taps the option of the photo dialog the caller showed: 0 camera, 1 album. */
fun BasePhotoUIF.choosePhotoOption(index: Int) {
    val dialog = picker.requireView()
    dialog.findViewById<View>(if (index == 0) R.id.dialog_take_photo else R.id.dialog_photo_album).performClick()
    idle()
}

/** Taps the first button on the right of the screen's head bar (save, confirm). */
fun com.fenmerix.ui.base.BaseHeadBarUIF.tapHeadBarMenu() {
    mHeadBar.mRightParentLayout.getChildAt(0).performClick()
    idle()
}

/** Taps the image at [position] of the album grid. */
fun ImgSelectUIF.tapImage(position: Int) {
    val grid = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
    grid.measure(0, 0)
    grid.layout(0, 0, 1000, 3000)
    grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}
