// Stand-in for CameraX's CameraView (androidx.camera.view, not served by the registry): a plain
// stand-in of the device's camera. It has a back (1) and a front (0) lens, is bound to a lifecycle
// (and released when that ends), and in its capture mode takes pictures or records video to the
// files the caller names: a picture is the frame from the image file named by the system property
// "camera.frame" (else <files dir>/camera/frame, else a grey frame) written as a JPEG; a video is a
// minimal MP4 file (header only: there are no real frames), written when the recording stops.
// Results go to the callbacks on the caller's executor.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.VideoCapture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraView extends FrameLayout {
    public enum CaptureMode {
        IMAGE, VIDEO, MIXED
    }

    private static final int LENS_FACING_FRONT = 0;
    private static final int LENS_FACING_BACK = 1;
    /** An MP4 file type box ("isom"): the whole content of a stand-in video. */
    private static final byte[] MP4_HEADER = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private CaptureMode mCaptureMode = CaptureMode.IMAGE;
    private Integer mCameraLensFacing = LENS_FACING_BACK;
    private LifecycleOwner mLifecycleOwner;
    private final AtomicBoolean mVideoIsRecording = new AtomicBoolean();
    private File mVideoFile;
    private Executor mVideoExecutor;
    private VideoCapture.OnVideoSavedCallback mVideoCallback;

    private final LifecycleEventObserver mReleaseOnDestroy = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopRecording();
                source.getLifecycle().removeObserver(this);
                mLifecycleOwner = null;
            }
        }
    };

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
    }

    /** Opens the camera for the owner's lifetime. */
    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mReleaseOnDestroy);
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        mLifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(mReleaseOnDestroy);
    }

    public CaptureMode getCaptureMode() {
        return mCaptureMode;
    }

    public void setCaptureMode(CaptureMode captureMode) {
        mCaptureMode = captureMode;
    }

    public Integer getCameraLensFacing() {
        return mCameraLensFacing;
    }

    /** Switches to the lens (0 front, 1 back); a lens the device lacks is not taken. */
    public void setCameraLensFacing(Integer lensFacing) {
        if (lensFacing == null || hasCameraWithLensFacing(lensFacing)) mCameraLensFacing = lensFacing;
    }

    public boolean hasCameraWithLensFacing(int lensFacing) {
        return lensFacing == LENS_FACING_BACK || lensFacing == LENS_FACING_FRONT;
    }

    public boolean isRecording() {
        return mVideoIsRecording.get();
    }

    /** Starts recording into the file; the callback hears when stopRecording has saved it. */
    public void startRecording(File file, Executor executor, VideoCapture.OnVideoSavedCallback callback) {
        if (mLifecycleOwner == null) return;
        if (mCaptureMode == CaptureMode.IMAGE) {
            throw new IllegalStateException("Can not record video under IMAGE capture mode.");
        }
        if (callback == null) throw new IllegalArgumentException("OnVideoSavedCallback should not be empty");
        if (!mVideoIsRecording.compareAndSet(false, true)) return;
        mVideoFile = file;
        mVideoExecutor = executor;
        mVideoCallback = callback;
    }

    /** Ends the recording and saves its file. */
    public void stopRecording() {
        if (!mVideoIsRecording.get()) return;
        final File file = mVideoFile;
        final VideoCapture.OnVideoSavedCallback callback = mVideoCallback;
        mVideoCallback = null;
        mVideoExecutor.execute(() -> {
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(MP4_HEADER);
                mVideoIsRecording.set(false);
                callback.onVideoSaved(new VideoCapture.OutputFileResults(Uri.fromFile(file)));
            } catch (IOException e) {
                mVideoIsRecording.set(false);
                callback.onError(VideoCapture.ERROR_FILE_IO, String.valueOf(e.getMessage()), e);
            }
        });
    }

    /** Takes a picture (the device's current frame) into the file. */
    public void takePicture(File file, Executor executor, ImageCapture.OnImageSavedCallback callback) {
        if (mLifecycleOwner == null) return;
        if (mCaptureMode == CaptureMode.VIDEO) {
            throw new IllegalStateException("Can not take picture under VIDEO capture mode.");
        }
        if (callback == null) throw new IllegalArgumentException("OnImageSavedCallback should not be empty");
        final Bitmap frame = currentFrame();
        executor.execute(() -> {
            try (OutputStream os = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, os);
                callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.getMessage(), e));
            }
        });
    }

    private Bitmap currentFrame() {
        String path = System.getProperty("camera.frame");
        File file = path != null ? new File(path) : new File(getContext().getFilesDir(), "camera/frame");
        Bitmap frame = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (frame == null) {
            frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        return frame;
    }
}
