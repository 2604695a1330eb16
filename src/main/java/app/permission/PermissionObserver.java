/*
 * RxJava observer for RxPermissions results. Each emitted Permission that is not granted either
 * disposes the stream and calls onDenied, or sends the user to the app's settings page. An error
 * also opens settings, and completion calls onFinished. The Disposable saved in onSubscribe is
 * what onNext checks and disposes.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 申请权限监听器
 */
public abstract class PermissionObserver implements Observer {
    public Context context;
    public Disposable disposable;

    public PermissionObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onNext can stop the stream after a denial.
        this.disposable = d;
    }

    public abstract void onFinished();

    public void onDenied() {
    }

    /**
     * Granted emissions are ignored (onComplete then runs onFinished). A denial that may be asked
     * again disposes the subscription before onDenied. A final denial opens settings only while a
     * live subscription is recorded.
     */
    @Override
    public void onNext(Object o) {
        Permission permission = (Permission) o;
        if (permission.granted) {
            return;
        }
        if (permission.shouldShowRequestPermissionRationale) {
            if (disposable != null && !disposable.isDisposed()) disposable.dispose();
            onDenied();
        } else {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                openPermissionSettings();//打开授权设置页
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Any error from the stream sends the user to the settings page instead of reaching a
        // callback.
        openPermissionSettings();
    }

    @Override
    public final void onComplete() {
        // This is only reached if onNext did not dispose the stream, so after a denial onFinished
        // is not called.
        onFinished();
    }

    /**
     * 引导用户手动打开权限设置
     */
    public final void openPermissionSettings() {
        Toast.makeText(context, "请开启相关权限", Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Points the details screen at this app's own package; the context must be non-null.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Intent.FLAG_ACTIVITY_CLEAR_TOP: 如果设置，并且这个Activity已经在当前的任务中运行着，
        // 那么所有在它上面的Activity都会被关掉，让这个Activity成为栈顶
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Intent.FLAG_ACTIVITY_NEW_TASK: 如果设置，这个Activity将会在一个新的Task中打开
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        context.startActivity(localIntent);
    }
}
