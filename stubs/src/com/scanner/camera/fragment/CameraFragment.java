// Stand-in for the QR/bar-code scanner library (com.scanner.camera, not served by the registry): the
// scanning screen, a plain stand-in of the device's camera. It shows the layout passed as "layout_id"
// and, while resumed, looks at the camera's frame every 300 ms: the image file named by the system
// property "camera.frame" (else <files dir>/camera/frame). Each frame is decoded with ZXing (QR and
// bar codes); a code found ends the scan with onScanResult(frame, text), a frame without a code is
// skipped, and a frame that is not an image or a code without text ends it with onScanFailed.
package com.scanner.camera.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public class CameraFragment extends Fragment {
    private static final long FRAME_INTERVAL_MS = 300;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScanFrame = this::scanFrame;
    private ScanCallback scanCallback;
    private boolean mScanning;

    public ScanCallback getScanCallback() {
        return scanCallback;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt("layout_id", 0) : 0;
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mScanning = true;
        mHandler.post(mScanFrame);
    }

    @Override
    public void onPause() {
        mScanning = false;
        mHandler.removeCallbacks(mScanFrame);
        super.onPause();
    }

    private File frameFile() {
        String path = System.getProperty("camera.frame");
        return path != null ? new File(path) : new File(requireContext().getFilesDir(), "camera/frame");
    }

    private void scanFrame() {
        if (!mScanning || !isAdded()) return;
        File file = frameFile();
        if (!file.isFile()) {
            mHandler.postDelayed(mScanFrame, FRAME_INTERVAL_MS);
            return;
        }
        Bitmap frame = BitmapFactory.decodeFile(file.getPath());
        if (frame == null) {
            finish(null, null);
            return;
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))), hints);
            finish(frame, result.getText());
        } catch (ReaderException noCodeInFrame) {
            mHandler.postDelayed(mScanFrame, FRAME_INTERVAL_MS);
        }
    }

    private void finish(Bitmap frame, String text) {
        mScanning = false;
        if (scanCallback == null) return;
        if (frame == null || text == null || text.isEmpty()) {
            scanCallback.onScanFailed();
        } else {
            scanCallback.onScanResult(frame, text);
        }
    }
}
