// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, not served by the registry):
// shows an image (loaded from a uri, sampled to at most 2048 px and turned upright by its EXIF
// orientation) with a crop window over it, 10% in from each edge at first; dragging inside the window
// moves it, dragging near a corner resizes it. saveCroppedImageAsync cuts the window out of the
// image, sizes it by the request options, writes it to the uri and tells the listener (the work runs
// at once on the calling thread).
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends FrameLayout {
    private static final int MAX_SIDE = 2048;

    public enum RequestSizeOptions {
        NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the uri written, or the error. */
    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }
    }

    private final ImageView mImageView;
    private final Paint mShade = new Paint();
    private final Paint mBorder = new Paint();
    private Bitmap mBitmap;
    private Uri mImageUri;
    /** The crop window in image pixels. */
    private final RectF mCropRect = new RectF();
    private OnCropImageCompleteListener mOnCropImageCompleteListener;
    private float mLastX;
    private float mLastY;
    private int mDragCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mShade.setColor(Color.argb(119, 0, 0, 0));
        mBorder.setColor(Color.argb(170, 255, 255, 255));
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mOnCropImageCompleteListener = listener;
    }

    /** Loads the image to crop; an image that cannot be read leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        // Decoding runs on the calling thread before this returns, and no listener is told when
        // loading ends, unlike the library, which loads on a background task and reports through
        // its set-image-uri listener.
        mImageUri = uri;
        mBitmap = null;
        try {
            mBitmap = decode(uri);
        } catch (IOException | RuntimeException e) {
            mBitmap = null;
        }
        mImageView.setImageBitmap(mBitmap);
        if (mBitmap != null) {
            float px = mBitmap.getWidth() * 0.1f;
            float py = mBitmap.getHeight() * 0.1f;
            mCropRect.set(px, py, mBitmap.getWidth() - px, mBitmap.getHeight() - py);
        } else {
            mCropRect.setEmpty();
        }
        invalidate();
    }

    /** Crops, sizes and writes the image to saveUri, then reports the result to the listener. */
    public void saveCroppedImageAsync(Uri saveUri, Bitmap.CompressFormat saveCompressFormat, int saveCompressQuality,
                                      int reqWidth, int reqHeight, RequestSizeOptions options) {
        Rect rect = new Rect();
        mCropRect.round(rect);
        CropResult result;
        try {
            if (mBitmap == null) throw new IOException("No image to crop: " + mImageUri);
            // The crop is cut from the decoded bitmap, which is sampled to at most 2048 px a side,
            // so a larger source gives a smaller result here than in the library, which reads the
            // crop region again from the uri at full resolution.
            Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
            cropped = resize(cropped, reqWidth, reqHeight, options);
            try (OutputStream os = open(saveUri)) {
                cropped.compress(saveCompressFormat, saveCompressQuality, os);
            }
            result = new CropResult(saveUri, null);
        } catch (IOException | RuntimeException e) {
            result = new CropResult(null, e);
        }
        if (mOnCropImageCompleteListener != null) mOnCropImageCompleteListener.onCropImageComplete(this, result);
    }

    private static Bitmap resize(Bitmap bitmap, int reqWidth, int reqHeight, RequestSizeOptions options) {
        if (reqWidth <= 0 || reqHeight <= 0 || options == null || options == RequestSizeOptions.NONE) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (options == RequestSizeOptions.RESIZE_EXACT) return Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
        // SAMPLING here scales to the exact fitted size, just like RESIZE_INSIDE, unlike the
        // library, where SAMPLING only samples by powers of two, leaving the result between the
        // requested size and twice it.
        float scale = Math.min(reqWidth / (float) w, reqHeight / (float) h);
        // SAMPLING and RESIZE_INSIDE only make an image smaller; RESIZE_FIT also makes it larger.
        if (scale >= 1 && options != RequestSizeOptions.RESIZE_FIT) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }

    private OutputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileOutputStream(uri.getPath());
        OutputStream os = getContext().getContentResolver().openOutputStream(uri);
        if (os == null) throw new IOException("Cannot write " + uri);
        return os;
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap;
        try (InputStream in = openInput(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("Not an image: " + uri);
        int degrees = 0;
        try (InputStream in = openInput(uri)) {
            degrees = new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException ignored) {
            // no orientation: kept as decoded
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    // ---- the crop window on screen ----

    /** The crop window in view coordinates. */
    private RectF windowOnScreen() {
        RectF r = new RectF(mCropRect);
        Matrix m = new Matrix(mImageView.getImageMatrix());
        m.postTranslate(mImageView.getLeft() + mImageView.getPaddingLeft(), mImageView.getTop() + mImageView.getPaddingTop());
        m.mapRect(r);
        return r;
    }

    private float imageScale() {
        float[] values = new float[9];
        mImageView.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X] > 0 ? values[Matrix.MSCALE_X] : 1f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBitmap == null) return;
        RectF w = windowOnScreen();
        canvas.drawRect(0, 0, getWidth(), w.top, mShade);
        canvas.drawRect(0, w.bottom, getWidth(), getHeight(), mShade);
        canvas.drawRect(0, w.top, w.left, w.bottom, mShade);
        canvas.drawRect(w.right, w.top, getWidth(), w.bottom, mShade);
        canvas.drawRect(w, mBorder);
    }

    /**
     * Only moving the window and resizing it by a corner are handled: there is no fixed aspect
     * ratio or automatic zoom, both of which the library's view offers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF w = windowOnScreen();
                float touch = 24 * getResources().getDisplayMetrics().density;
                float[][] corners = {{w.left, w.top}, {w.right, w.top}, {w.right, w.bottom}, {w.left, w.bottom}};
                mDragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(event.getX() - corners[i][0]) < touch && Math.abs(event.getY() - corners[i][1]) < touch) {
                        mDragCorner = i;
                    }
                }
                if (mDragCorner < 0 && !w.contains(event.getX(), event.getY())) return false;
                if (mDragCorner < 0) mDragCorner = 4;
                mLastX = event.getX();
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float scale = imageScale();
                float dx = (event.getX() - mLastX) / scale;
                float dy = (event.getY() - mLastY) / scale;
                mLastX = event.getX();
                mLastY = event.getY();
                moveWindow(dx, dy);
                invalidate();
                return true;
            }
            default:
                mDragCorner = -1;
                return true;
        }
    }

    /** Moves the window (or the dragged corner), keeping it inside the image and at least 40 px. */
    private void moveWindow(float dx, float dy) {
        float min = 40;
        float iw = mBitmap.getWidth();
        float ih = mBitmap.getHeight();
        RectF r = mCropRect;
        if (mDragCorner == 4) {
            dx = Math.max(-r.left, Math.min(dx, iw - r.right));
            dy = Math.max(-r.top, Math.min(dy, ih - r.bottom));
            r.offset(dx, dy);
            return;
        }
        if (mDragCorner == 0 || mDragCorner == 3) r.left = Math.max(0, Math.min(r.left + dx, r.right - min));
        if (mDragCorner == 1 || mDragCorner == 2) r.right = Math.min(iw, Math.max(r.right + dx, r.left + min));
        if (mDragCorner == 0 || mDragCorner == 1) r.top = Math.max(0, Math.min(r.top + dy, r.bottom - min));
        if (mDragCorner == 2 || mDragCorner == 3) r.bottom = Math.min(ih, Math.max(r.bottom + dy, r.top + min));
    }
}
