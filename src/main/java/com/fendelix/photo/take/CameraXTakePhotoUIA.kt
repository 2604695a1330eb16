/*
 * Runs a full-screen camera screen that takes one photo into a file. onCreate applies the stored
 * language, wires the shutter and cancel buttons and shows a tip chosen by the "type" extra;
 * onResume asks for camera and storage permissions and hands each result to CameraSetup. The
 * taking flag links the shutter click, updateControls and back handling. Views are looked up
 * through findCachedView, which keeps each found view in viewCache.
 */
package com.fendelix.photo.take

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.util.YSPUtil as SharedPrefs
import app.photo.camera.CameraSetup
import app.photo.camera.DismissDialogListener
import app.photo.camera.TakePhotoCallback
import androidx.camera.view.CameraView
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fendelix.photo.R
import com.fenmerix.ui.base.BaseUIA
import app.util.AppUtils
import java.io.File
import java.util.HashMap
import java.util.Locale
import app.config.getLanguageIndex

class CameraXTakePhotoUIA : BaseUIA() {

    /**
     * The "type" extra picks the dialog tip; when absent it is -1, which falls to the general
     * photo tip.
     */
    private val typeLazy = lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra("type", -1)
    }

    /**
     * The "output" extra is a file path; without it the photo goes to AppUtils.defaultFile(). The
     * lazy has no locking and is read only from the shutter click.
     */
    val outputFileLazy = lazy(LazyThreadSafetyMode.NONE) {
        val uri = intent?.getStringExtra("output")
        if (uri == null) {
            AppUtils.defaultFile()
        } else {
            File(uri)
        }
    }

    var taking: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Maps the stored language index to a locale, 0 Chinese, 1 English, 2 Italian, any other
        // value Chinese, before setContentView and the dialog so their strings use it.
        resources?.updateConfiguration(
            resources?.configuration?.apply {
                setLocale(
                    when (SharedPrefs.getInstance().getLanguageIndex()) {
                        0 -> Locale.SIMPLIFIED_CHINESE
                        1 -> Locale.ENGLISH
                        2 -> Locale.ITALIAN
                        else -> Locale.SIMPLIFIED_CHINESE
                    }
                )
            }, resources.displayMetrics
        )

        super.onCreate(savedInstanceState)
        setContentView(R.layout.uif_camerax_take_photo)
        // Flips taking and updates the controls to match; a new shot is written to the output file.
        findCachedView<ImageView>(R.id.take_photo)!!.setOnClickListener {
            taking = !taking
            updateControls(this)
            if (taking) findCachedView<CameraView>(R.id.camera_view)!!
                .takePicture(outputFileLazy.value, ContextCompat.getMainExecutor(this), TakePhotoCallback(this))
        }
        findCachedView<ImageView>(R.id.take_cancel)!!.setOnClickListener {
            onBackPressedSupport()
        }
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(
                when (typeLazy.value) {
                    0 -> R.string.open_card_take_address_dialog_tip
                    1 -> R.string.open_card_take_transfer_dialog_tip
                    2 -> R.string.open_card_take_dt_sim_dialog_tip
                    else -> R.string.open_card_take_photo_dialog_tip
                }
            )
            .setPositiveButton(R.string.dialog_ok, DismissDialogListener)
            .show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Applied after super, so the stored language replaces the locale carried by the new
        // configuration for later resource lookups.
        resources?.updateConfiguration(
            resources?.configuration?.apply {
                setLocale(
                    when (SharedPrefs.getInstance().getLanguageIndex()) {
                        0 -> Locale.SIMPLIFIED_CHINESE
                        1 -> Locale.ENGLISH
                        2 -> Locale.ITALIAN
                        else -> Locale.SIMPLIFIED_CHINESE
                    }
                )
            }, resources.displayMetrics
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so permissions revoked while away are asked for again; requestEach
        // gives CameraSetup one result per permission.
        RxPermissions(this).requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe(
                CameraSetup(
                    this,
                    this
                )
            )
    }

    override fun onStart() {
        // Hides the status and navigation bars and lets the layout draw under them; sticky
        // immersive mode shows the bars briefly on a swipe and then hides them again.
        window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        super.onStart()
    }

    override fun onBackPressedSupport() {
        // While a shot is in progress the press does not leave the screen; the canceled result is
        // set in either case.
        if (!taking) {
            super.onBackPressedSupport()
        }
        setResult(Activity.RESULT_CANCELED, null)
    }

    /**
     * Maps view ids to found views; created on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        // Hides the buttons and shows the progress bar while a photo is being taken
        fun updateControls(imp: CameraXTakePhotoUIA) {
            imp.run {
                findCachedView<ImageView>(R.id.take_photo)!!.visibility = if (taking) View.INVISIBLE else View.VISIBLE
                findCachedView<ImageView>(R.id.take_cancel)!!.visibility = if (taking) View.INVISIBLE else View.VISIBLE
                // The two buttons' words go with them.
                findCachedView<View>(R.id.take_photo_word)!!.visibility = if (taking) View.INVISIBLE else View.VISIBLE
                findCachedView<View>(R.id.take_cancel_word)!!.visibility = if (taking) View.INVISIBLE else View.VISIBLE
                findCachedView<ProgressBar>(R.id.taking_bar)!!.visibility = if (taking) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the result is used. The first call for
     * take_photo runs findViewById and stores the view; later calls return it from the map.
     */
    fun <T : View?> findCachedView(resId: Int): T? {
        if (null == viewCache) {
            viewCache = HashMap()
        }

        var view: View? = viewCache!![resId]
        // A null entry counts as a miss, so an id with no view is looked up again on each call.
        if (null == view) {
            view = this.findViewById<View>(resId)
            viewCache!![resId] = view
        }
        return view as T?
    }
}
