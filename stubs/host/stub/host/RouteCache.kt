// Start and test harness, doing the device's part for ARouter: on a device ARouter finds its
// route tables by scanning the app's dex files, which does not work on the JVM. With debug off
// and an unchanged version it reads their class names from its SharedPreferences cache instead,
// so this writes that cache with the com.alibaba.android.arouter.routes.* classes found on the
// class path (the app's tables and the arouter-api jar's own), looked up once per class loader.
package stub.host

import android.content.Context
import com.alibaba.android.arouter.utils.Consts
import java.io.File
import java.net.JarURLConnection
import java.util.jar.JarFile

object RouteCache {

    private const val ROUTES_PATH = "com/alibaba/android/arouter/routes"

    fun write(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClassNames)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }

    /** The class path does not change while the JVM runs; each test's application only needs the cache written. */
    private val routeClassNames: Set<String> by lazy {
        val names = HashSet<String>()
        val urls = RouteCache::class.java.classLoader!!.getResources(ROUTES_PATH)
        for (url in urls) {
            val entries = when (url.protocol) {
                "file" -> File(url.toURI()).list()?.toList().orEmpty()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar -> jarEntries(jar) }
                else -> emptyList()
            }
            entries.filter { it.endsWith(".class") }
                .forEach { names.add(ROUTES_PATH.replace('/', '.') + "." + it.removeSuffix(".class")) }
        }
        names
    }

    private fun jarEntries(jar: JarFile): List<String> = jar.entries().toList()
        .map { it.name }
        .filter { it.startsWith("$ROUTES_PATH/") && it.indexOf('/', ROUTES_PATH.length + 1) < 0 }
        .map { it.substringAfterLast('/') }
}
