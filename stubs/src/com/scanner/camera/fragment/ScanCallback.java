// Stand-in for the QR/bar-code scanner library (com.scanner.camera, not served by the registry):
// told the decoded text with the frame it came from, or that scanning failed.
package com.scanner.camera.fragment;

import android.graphics.Bitmap;

public interface ScanCallback {
    void onScanResult(Bitmap mBitmap, String result);

    void onScanFailed();
}
