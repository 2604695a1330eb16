/*
 * Records a video on screen with CameraX. After the enter animation it shows a reading prompt. The
 * record button switches between starting a recording, which uses a timestamped mp4 and a
 * countdown job, and stopRecording, which cancels the countdown, restores the controls and stops
 * the CameraView. Save and error results come back through RecordCallback on a single-thread
 * executor and are moved to the UI thread. A successful save returns the path with RESULT_OK and
 * pops the screen. onPause always stops recording, and onResume requests camera and audio
 * permissions again.
 */
package com.fendelix.open.card.camera

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.view.CameraView

import com.fendelix.open.card.R
import com.fenmerix.ui.base.load.LoadUIF

import java.io.File
import java.util.concurrent.Executors

import kotlinx.coroutines.Job

import androidx.camera.core.VideoCapture
import androidx.lifecycle.lifecycleScope
import app.util.toast
import com.tbruyelle.rxpermissions2.RxPermissions

import app.card.camera.CancelDialogClickListener
import app.card.camera.CameraXPreviewHelper
import app.card.camera.XRecordCountdownListener
import app.util.AppUtils

class CameraXRecordingUIF : LoadUIF() {
    /**
     * Filled only when null or empty at the start of a recording, and cleared only after a save
     * while resumed. After an error or a save while not resumed, the next recording reuses the
     * same file.
     */
    private var recordedPath: String? = null
    /**
     * Countdown job from AppUtils.countDown, cancelled in stopRecording.
     */
    private var recordJob: Job? = null
    /**
     * Runs CameraView's save callbacks off the main thread. It is shut down in onDestroy.
     */
    private val recordExecutor = Executors.newSingleThreadExecutor()
    override fun getContentLayout(): Int = R.layout.uif_camerax_recording

    override fun initView() {
    }

    override fun onBackPressedSupport(): Boolean {
        val cameraView = findViewId<CameraView>(R.id.camera_view)
        // While recording back does nothing; otherwise the current path, possibly null, is
        // returned with code 0.
        if (cameraView.isRecording) {
            return true
        } else {
            setFragmentResult(
                0,
                Bundle().apply {
                    putString("url", recordedPath)
                }
            )
            return super.onBackPressedSupport()
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // A missing "name" argument falls back to "姓名", which fills the tip's format placeholder.
        val name = arguments?.getString("name") ?: "姓名"
        val string = getString(R.string.open_card_record_tip_read)
        val text = String.format(string, name)
        requireView().findViewById<TextView>(R.id.record_text_read).text = text
        // Not cancelable, so the prompt closes only through the OK button.
        AlertDialog.Builder(_mActivity)
            .setCancelable(false)
            .setMessage(text)
            .setPositiveButton(
                R.string.dialog_ok,
                CancelDialogClickListener
            ).show()
        requireView().findViewById<ImageView>(R.id.record).apply {
            setOnClickListener {
                // Disabled on every tap before either branch runs, so further taps are ignored
                // until something enables it again.
                isEnabled = false
                val cameraView = requireView().findViewById<CameraView>(R.id.camera_view)
                if (cameraView.isRecording) {
                    stopRecording()
                } else {
                    // Keeps an existing path, so a recording after a failed or unreturned save
                    // writes over the same file.
                    if (recordedPath.isNullOrEmpty()) {
                        recordedPath = createVideoPath(_mActivity)
                    }
                    requireView().findViewById<View>(R.id.camera_change)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.camera_change_word)?.visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.record)?.apply {

                        setImageResource(R.mipmap.ic_stop_recording)
                    }
                    requireView().findViewById<TextView>(R.id.record_word)?.setText(R.string.open_card_stop_recording)
                    if (cameraView != null) {
                        // Non-null here because the branch above fills recordedPath whenever it is
                        // null or empty.
                        val file = File(recordedPath!!)
                        val service = recordExecutor
                        val callback = recordCallback
                        // Results arrive through recordCallback on recordExecutor's thread, which
                        // is why the callback switches to the UI thread.
                        cameraView.startRecording(file, service, callback)
                    }
                    // Kept so stopRecording can cancel it; the values 10 and 0 go to countDown
                    // unchanged.
                    recordJob =
                        AppUtils.countDown(
                            this@CameraXRecordingUIF.lifecycleScope,
                            10,
                            0,
                            XRecordCountdownListener(this@CameraXRecordingUIF)
                        )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * The file is named by the current milliseconds plus ".mp4" in the app's external "video"
         * directory. It is created through AppUtils.createFile before its absolute path is
         * returned.
         */
        fun createVideoPath(context: Context): String {
            val file =
                File(context.getExternalFilesDir("video"), "${System.currentTimeMillis()}.mp4")
            AppUtils.createFile(file)
            return file.absolutePath
        }
    }


    /**
     * Called from the record button and from every onPause, even when nothing is recording.
     * Stopping the CameraView is what leads to onVideoSaved or onError.
     */
    fun stopRecording() {
        requireView().findViewById<ImageView>(R.id.record)?.apply {
            isEnabled = false
        }
        recordJob?.cancel()
        requireView().findViewById<TextView>(R.id.time_sec)?.text = ""
        requireView().findViewById<ImageView>(R.id.record)?.apply {

            setImageResource(R.mipmap.ic_start_recording)
        }
        requireView().findViewById<TextView>(R.id.record_word)?.setText(R.string.open_card_start_recording)
        requireView().findViewById<CameraView>(R.id.camera_view)?.apply {//停止录制
            this.stopRecording()
        }
    }

    private inner class RecordErrorRunnable(private val message: String) : Runnable {
        override fun run() {
            ("录像错误" + message).toast()
        }
    }

    private inner class RecordCallback : VideoCapture.OnVideoSavedCallback {
        //操作成功就会回调这个方法
        override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
            // A save that finishes after onPause, for example one triggered by stopRecording
            // there, takes the else branch. That branch only shows a toast, keeps the path and
            // leaves the screen open.
            if (isResumed)
                _mActivity.runOnUiThread {
                    setFragmentResult(
                        RESULT_OK,
                        Bundle().apply {
                            putString("url", recordedPath)
                        }
                    )
                    // Cleared after the result bundle has read it, so the next recording gets a
                    // new file.
                    recordedPath = null
                    pop()
                }
            else {
                _mActivity.runOnUiThread(ResumedFalseRunnable)
            }
        }

        //操作失败就会回调这个方法
        override fun onError(errorCode: Int, message: String, exception: Throwable?) {
            // Only reports the message; the path and the current screen stay as they are.
            _mActivity.runOnUiThread(
                RecordErrorRunnable(
                    message
                )
            )
        }
    }

    /**
     * One instance is shared by every startRecording call.
     */
    private val recordCallback = RecordCallback()

    private object ResumedFalseRunnable : Runnable {
        override fun run() {
            ("isResumed=false").toast()
        }
    }

    override fun onPause() {
        stopRecording()
        super.onPause()
    }

    override fun onResume() {
        // Runs on every resume. Each permission's result is emitted separately to
        // CameraXPreviewHelper.
        RxPermissions(_mActivity).requestEach(*arrayOf<String>(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )).subscribe(CameraXPreviewHelper(this, _mActivity))
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Done in onDestroy, not onPause, so callbacks from a recording stopped in onPause can
        // still run.
        recordExecutor.shutdown()
        super.onDestroy()
    }
}
