// Start and test harness, doing the device's part for ARouter: on a device ARouter finds its
// route tables by scanning the app's dex files, which does not work on the JVM. With debug off
// and an unchanged version it reads their class names from its SharedPreferences cache instead,
// so this writes that cache with the com.alibaba.android.arouter.routes.* classes found on the
// class path (the app's tables and the arouter-api jar's own), looked up once per class loader.
package stub.host

import android.content.Context
import com.alibaba.android.arouter.utils.Consts

object RouteCache {

    /** The class path does not change while the JVM runs; each test's application only needs the cache written. */
    private val routeClassNames: Set<String> by lazy { ClassPath.classNames(Consts.ROUTE_ROOT_PAKCAGE) }

    fun write(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClassNames)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }
}
