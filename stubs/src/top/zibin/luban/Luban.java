// Stand-in for Luban (top.zibin.luban, not served by the registry): image compression. Each loaded
// image that passes the filter and is larger than the least size (KB) is decoded with a sample size
// that brings its long side to at most 1664 px, turned upright by its EXIF orientation and written
// as a JPEG (quality 60) to the target directory; other images are handed back as they are. The
// listener hears onStart, then onSuccess(file) or onError for each image; the work runs at once on
// the calling thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Luban {
    private static final int MAX_SIDE = 1664;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<InputStreamProvider> mStreamProviders = new ArrayList<>();
        private String mTargetDir;
        private int mLeastCompressSize = 100;
        private OnCompressListener mCompressListener;
        private CompressionPredicate mCompressionPredicate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(final File file) {
            mStreamProviders.add(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(file);
                }

                @Override
                public String getPath() {
                    return file.getAbsolutePath();
                }
            });
            return this;
        }

        public Builder load(final Uri uri) {
            mStreamProviders.add(new InputStreamProvider() {
                @Override
                public InputStream open() throws IOException {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    if (in == null) throw new IOException("Cannot open " + uri);
                    return in;
                }

                @Override
                public String getPath() {
                    return uri.getPath();
                }
            });
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        /** Images up to this size (KB) are not compressed. */
        public Builder ignoreBy(int size) {
            mLeastCompressSize = size;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            mCompressionPredicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        /** Compresses every loaded image, reporting each to the listener. */
        public void launch() {
            // Unlike Luban, whose launch runs each compression on a background executor and posts
            // onStart, onSuccess and onError to the main thread, this stub compresses and calls
            // the listener synchronously in this loop, so launch returns only after every loaded
            // image has been reported.
            for (InputStreamProvider provider : new ArrayList<>(mStreamProviders)) {
                if (mCompressListener != null) mCompressListener.onStart();
                File result;
                try {
                    result = compress(provider);
                } catch (IOException | RuntimeException e) {
                    if (mCompressListener != null) mCompressListener.onError(e);
                    continue;
                }
                if (mCompressListener != null) mCompressListener.onSuccess(result);
            }
        }

        private File compress(InputStreamProvider provider) throws IOException {
            String path = provider.getPath();
            boolean wanted = mCompressionPredicate == null || mCompressionPredicate.apply(path);
            File source = path != null ? new File(path) : null;
            boolean large = source != null && source.length() > (long) mLeastCompressSize * 1024;
            if (!wanted || !large) return new File(path);
            return compressTo(provider, outputFile());
        }

        private File outputFile() throws IOException {
            File dir = TextUtils.isEmpty(mTargetDir)
                    ? new File(context.getCacheDir(), "luban_disk_cache") : new File(mTargetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            return new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
        }

        private static File compressTo(InputStreamProvider provider, File out) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = provider.open()) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not an image: " + provider.getPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = provider.open()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) throw new IOException("Cannot decode " + provider.getPath());
            int degrees;
            try (InputStream in = provider.open()) {
                degrees = new ExifInterface(in).getRotationDegrees();
            } catch (IOException | RuntimeException e) {
                degrees = 0;
            }
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
