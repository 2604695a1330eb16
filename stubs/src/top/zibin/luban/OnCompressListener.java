// Stand-in for Luban (top.zibin.luban, not served by the registry): told when an image's compression
// starts and how it ended.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
