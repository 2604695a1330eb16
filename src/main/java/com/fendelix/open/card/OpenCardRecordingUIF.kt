/*
 * Runs the video-recording step of a card-opening flow inside a parent OpenCardMainAgentUIF. The
 * user can record in CameraXRecordingUIF after granting camera and microphone access, or pick an
 * mp4 through the system content picker. Camera results come back through onFragmentResult. Picker
 * results come back through onActivityResult, which copies the file off the main thread. videoFile
 * and hasVideo are the shared state: once a video exists, the main button reads "next" and leads
 * to the signature page. uploadVideo posts the video with a record id and sends each server
 * outcome to flow handlers that all share one RecordingNextHolder.
 */
package com.fendelix.open.card

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import app.image.ImageLoader
import app.permission.PermissionObserver
import app.util.SecurityUtil
import app.util.AppUtils as SystemUtil
import com.fendelix.open.card.bean.PersonInfoB
import com.fendelix.open.card.camera.CameraXRecordingUIF
import app.card.dialog.RecordingTipDialog
import app.card.flow.CopyVideoSuspend
import app.card.flow.DismissDialogListener
import app.card.flow.ExcludeFileNameFilter
import app.card.flow.RecordingMessageContinuation
import app.card.flow.RecordingNextCallback
import app.card.flow.RecordingNextErrorHandler
import app.card.flow.RecordingNextHolder
import app.card.flow.RecordingNextLambda
import app.card.flow.RecordingNextLoadingStopper
import app.card.flow.RecordingNextRequest
import app.card.flow.SignatureNextContinuation2
import app.card.flow.invoke
import app.card.flow.runOpenCardRecordingNext
import app.util.addFile
import app.util.addParam
import app.network.httpUpload
import com.fenmerix.ui.base.load.LoadUIF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.SupportFragment
import org.litepal.LitePal
import java.io.File
import com.tbruyelle.rxpermissions2.RxPermissions

class OpenCardRecordingUIF : LoadUIF(), View.OnClickListener {

    override fun getContentLayout(): Int {
        return R.layout.uif_open_card_recording
    }

    /**
     * This is set from camera results or from the saved record. hasVideo counts it only while the
     * file is still on disk, so a path to a deleted file reads as no video.
     */
    var videoFile: File? = null
    val hasVideo: Boolean
        get() = videoFile?.exists() == true


    /**
     * The picker path and the camera path reuse this one dialog instance. Each path replaces
     * okListener before showing it, so the last path to run decides what OK does.
     */
    private val recordingDialog: RecordingTipDialog by lazy { RecordingTipDialog() }

    /**
     * The cast assumes the parent is OpenCardMainAgentUIF; any other parent throws
     * ClassCastException on first access. NONE mode does no locking, so the first access must not
     * race across threads.
     */
    private val parentType: String? by lazy(LazyThreadSafetyMode.NONE) { (parentFragment as OpenCardMainAgentUIF).userId }


    override fun initView() {
    }

    /**
     * Shows the tip dialog with OK wired to the system picker for mp4 content. The pick comes back
     * to onActivityResult with request code 26.
     */
    private fun showRecordingDialog() {
        recordingDialog.arguments = bundleOf(
            "type" to parentType
        )
        recordingDialog.okListener = object : RecordingTipDialog.OnOkClickListener {
            override fun onOkClick(v: View) {
                // Disabling the OK view stops a second tap from launching the picker twice.
                v.isEnabled = false
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "video/mp4"
                }, 26)
            }
        }
        // The isAdded check avoids showing the dialog while it is already attached. Any exception
        // from show is dropped, so the tap then simply does nothing.
        if (!recordingDialog.isAdded) {
            try {
                recordingDialog.show(childFragmentManager, "recording")
            } catch (ignored: Exception) {
            }
        }
    }

    private fun goToSignature() {
        val signatureFragment = findFragment(OpenCardSignatureUIF::class.java)
        (parentFragment as OpenCardMainAgentUIF).run {
            // 签名页在页面数组中的下标
            val step =
                if (this is OpenCardMainUserTwoUIF) 2 else 4
            // 签名界面
            if (signatureFragment == null) {
                // step is 2 when the parent is OpenCardMainUserTwoUIF and 4 otherwise.
                // findFragment returns null until the signature page has been started once, so the
                // first visit pushes fragments[step] and later visits reuse the existing instance.
                this@OpenCardRecordingUIF.start(fragments[step])
            } else {
                // This hides the page at the parent's current step, which is the one on screen
                // according to the parent's state.
                showHideFragment(signatureFragment, fragments[currentStep])
            }
            // This runs after the switch so the parent's currentStep points at the signature page;
            // the next call hides the page based on this value.
            moveToStep(step)
        }
    }

    /**
     * Asks for camera and microphone access together. The observer's onFinished opens the tip
     * dialog wired to the camera screen, and onDenied only re-enables the two triggers.
     */
    private fun requestCameraPermission() {
        // Both triggers stay disabled while the permission request runs. onFinished, onDenied and
        // onFragmentResult turn them back on.
        requireView().findViewById<Button>(R.id.start_record).isEnabled = false
        requireView().findViewById<ImageView>(R.id.img).isEnabled = false
        RxPermissions(_mActivity)
            .requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .subscribe(object : PermissionObserver(_mActivity) {

                override fun onFinished() {
                    recordingDialog.arguments = bundleOf(
                        "type" to parentType
                    )
                    // This rewires the shared dialog so that OK starts the camera screen instead
                    // of the picker.
                    recordingDialog.okListener = object : RecordingTipDialog.OnOkClickListener {
                        override fun onOkClick(v: View) {
                            v.isEnabled = false
                            (parentFragment as OpenCardMainAgentUIF).let {
                                // 拍摄界面
                                val recordFragment = CameraXRecordingUIF().apply {
                                    arguments = bundleOf(
                                        "name" to (it.defaultName)
                                    )
                                }
                                // The parent launches the screen with request code 16, the value
                                // onFragmentResult below checks for. The recorder gets the
                                // parent's defaultName under "name".
                                it.startForResult(recordFragment, 16)
                            }
                        }
                    }
                    if (!recordingDialog.isAdded) {
                        try {
                            recordingDialog.show(childFragmentManager, "recording")
                        } catch (ignored: Exception) {
                        }
                    }
                    // The triggers are re-enabled right after the show attempt, whether or not the
                    // dialog actually opened.
                    requireView().findViewById<Button>(R.id.start_record).isEnabled = true
                    requireView().findViewById<ImageView>(R.id.img).isEnabled = true
                }

                override fun onDenied() {
                    requireView().findViewById<Button>(R.id.start_record).isEnabled = true
                    requireView().findViewById<ImageView>(R.id.img).isEnabled = true
                }

            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results (code 26) with RESULT_OK are handled. A missing Uri returns before
        // loading(false), so nothing is started.
        if (resultCode == Activity.RESULT_OK && requestCode == 26) {
            val uri = data?.data ?: return
            loading(false)
            // CopyVideoSuspend gets this fragment and the picked Uri and runs on Dispatchers.IO.
            lifecycleScope.launch(Dispatchers.IO, block = CopyVideoSuspend(this, uri))
        }
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The triggers are re-enabled for every result, including request codes other than 16.
        requireView().findViewById<Button>(R.id.start_record).isEnabled = true
        requireView().findViewById<ImageView>(R.id.img).isEnabled = true
        if (requestCode == 16) {
            // The recorder reports the file path under "url", both on success and on cancel.
            val url = data?.getString("url")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (url != null) {
                        // videoFile is replaced even when the new file turns out to be missing; in
                        // that case hasVideo is false and the page stays in its record state.
                        videoFile = File(url)
                        if (hasVideo) {
                            // Memory and disk caching are off, so each load reads the file again
                            // instead of reusing a frame cached from an earlier load of the same
                            // path.
                            ImageLoader.loadFileWithOptions(
                                this,
                                videoFile,
                                requireView().findViewById(
                                    R.id.img
                                ),
                                RequestOptions()
                                    .placeholder(R.mipmap.pic_normal_placeholder)
                                    .error(R.mipmap.pic_normal_placeholder)
                                    .skipMemoryCache(true)//false表示不跳过内存缓存
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                            )
                            // From here on hasVideo is true, so onClick moves to the signature
                            // page while tapping the image records again.
                            requireView().findViewById<Button>(R.id.start_record).setText(R.string.register_next)
                            requireView().findViewById<ImageView>(R.id.img).setOnClickListener {
                                requestCameraPermission()
                            }
                            requireView().findViewById<Button>(R.id.play_video).apply {
                                visibility = View.VISIBLE
                                // The player reads videoFile?.path at tap time, so it always plays
                                // the latest recording.
                                setOnClickListener {
                                    (parentFragment as SupportFragment).start(OpenCardVideoUIF().apply {
                                        arguments = bundleOf(
                                            "url" to videoFile?.path
                                        )
                                    })
                                }
                            }
                        }
                    }
                }

                // On cancel, the partial file at the returned path is deleted if it exists;
                // videoFile keeps its earlier value.
                Activity.RESULT_CANCELED -> {
                    // 取消录像
                    url?.let {
                        val file = File(it)
                        if (file.exists())
                            file.delete()
                    }
                }
                else -> {}
            }
        }
    }


    override fun onClick(v: View) {
        // Order matters: an existing video always leads to the signature page, and otherwise the
        // camera permission flow starts.
        when {
            hasVideo -> goToSignature()
            SecurityUtil.isAgentApp() -> {
                requestCameraPermission()
            }
            else -> {
                requestCameraPermission()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * This becomes true on the first lazy init; nothing in this class sets it back to false.
     */
    var lazyInited: Boolean = false

    /**
     * Runs the first time the page is initialised. It cleans the app's external "video" directory
     * first, then restores any saved video, wires the buttons, and sets up the privacy tip.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        lazyInited = true

        _mActivity.getExternalFilesDir("video")?.let { dir ->
            if (dir.exists()) {
                val info = LitePal.findFirst(PersonInfoB::class.java)
                val path = info?.videoPath
                if (path != null) {
                    File(path).let {
                        if (it.exists()) {
                            // When the saved video still exists, the listing goes through
                            // ExcludeFileNameFilter built from that file, and whatever it returns
                            // is deleted. When the saved file is gone, every file in the directory
                            // is deleted.
                            dir.listFiles(ExcludeFileNameFilter(it))
                        } else {
                            dir.listFiles()
                        }
                    }?.forEach {
                        it.delete()
                    }
                } else {
                    // With no stored path, every file in the directory is deleted.
                    val files = dir.listFiles()
                    files?.forEach {
                        it.delete()
                    }
                }
            }
        }



        // Agent app with argument type 1: the saved video is restored as the current one. A failed
        // database lookup counts the same as having no path.
        if (SecurityUtil.isAgentApp() && arguments?.getInt("type") == 1) {
            val path = try {
                val info = LitePal.findFirst(PersonInfoB::class.java)
                info?.videoPath
            } catch (e: Exception) {
                null
            }
            if (path != null) {
                videoFile = File(path)
                if (hasVideo) {
                    // 有视频
                    ImageLoader.loadFileWithOptions(
                        this,
                        videoFile,
                        requireView().findViewById(
                            R.id.img
                        ),
                        RequestOptions()
                            .placeholder(R.mipmap.pic_normal_placeholder)
                            .error(R.mipmap.pic_normal_placeholder)
                            .skipMemoryCache(true)//false表示不跳过内存缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存到SD卡
                    )
                    // Only the button text changes here; the image keeps whatever listener it
                    // already has.
                    requireView().findViewById<Button>(R.id.start_record).setText(R.string.register_next)
                }
            }
        }

        // This is the default handler; the branch below replaces it when an "id" argument exists.
        requireView().findViewById<Button>(R.id.start_record).setOnClickListener(this)
        // For an existing user, needsRecording is cleared so uploadVideo can go ahead without a
        // file. The button goes straight to the signature page, and tapping the image opens the
        // picker dialog.
        if (SecurityUtil.isAgentApp() && arguments?.getString("id") != null) {
            // 有用户信息
            needsRecording = false
            requireView().findViewById<Button>(R.id.start_record).setText(R.string.register_next)
            requireView().findViewById<Button>(R.id.start_record).setOnClickListener {
                goToSignature()
            }
            requireView().findViewById<ImageView>(R.id.img)
                .setImageResource(R.mipmap.pic_has_video)
            requireView().findViewById<ImageView>(R.id.img).setOnClickListener {
                //重新拍摄
                showRecordingDialog()
            }
        }

        requireView().findViewById<TextView>(R.id.record_tip).setOnClickListener {
            AlertDialog.Builder(_mActivity)
                .setMessage("根据欧盟隐私法规定，线上办理激活视频12小时内系统会自动删除")
                .setPositiveButton(R.string.dialog_ok, DismissDialogListener)
                .show()
        }
    }


    /**
     * This is true by default and cleared only in the existing-user branch of onLazyInitView.
     */
    private var needsRecording: Boolean = true

    fun uploadVideo(recordId: String) {
        val parent = parentFragment as OpenCardMainAgentUIF
        // When a recording is required and there is no file, a toast is shown and nothing is sent.
        // For example, with needsRecording false and no video, the request goes out without a
        // "video" part.
        if (needsRecording && !hasVideo) {
            SystemUtil.showToast("请先录像")
            return
        }
        // All result handlers share one holder, so they act on the same fragment and recordId.
        val holder = RecordingNextHolder(this, recordId)
        lifecycleScope.httpUpload<com.google.gson.JsonObject> {
            // These local helpers append form fields and files to partList.
            fun params(key: String, value: String) = partList.addParam(key, value)
            fun file(key: String, file: File, type: String) = partList.addFile(key, file)
            params("act", "postVideo")
            params("recordId", recordId)
            if (hasVideo) {
                // hasVideo being true means videoFile is non-null here.
                file("video", videoFile!!, "multipart/form-data")
            }
            // Codes 101 to 104 each get their own handler. On success, SignatureNextContinuation2
            // runs with the same holder.
            onStart = RecordingNextLoadingStopper(holder)
            request = RecordingNextRequest(this)::invoke
            success = { SignatureNextContinuation2(holder)() }
            onCode101 = { runOpenCardRecordingNext(holder, it) }
            onCode102 = RecordingNextLambda(holder)::invoke
            onCode103 = RecordingMessageContinuation(holder)::invoke
            onCode104 = RecordingNextCallback(holder)
            onError = RecordingNextErrorHandler(holder)::invoke
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
