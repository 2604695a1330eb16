// Stand-in for CameraX (androidx.camera, not served by the registry): the video use case's result
// types and its saved/error callback (recording itself is CameraView's, see there).
package androidx.camera.core;

import android.net.Uri;

public final class VideoCapture {
    public static final int ERROR_FILE_IO = 4;

    private VideoCapture() {
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileResults {
        private final Uri mSavedUri;

        public OutputFileResults(Uri savedUri) {
            mSavedUri = savedUri;
        }

        public Uri getSavedUri() {
            return mSavedUri;
        }
    }
}
