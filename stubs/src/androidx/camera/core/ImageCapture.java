// Stand-in for CameraX (androidx.camera, not served by the registry): the still-image use case's
// result type and its saved/error callback (the capture itself is CameraView's, see there).
package androidx.camera.core;

import android.net.Uri;

public final class ImageCapture {
    public static final int ERROR_FILE_IO = 1;

    private ImageCapture() {
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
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
