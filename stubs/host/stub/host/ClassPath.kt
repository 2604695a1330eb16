// Start and test harness: the classes directly in a package, from every directory and jar of the
// class path that holds it (ARouter's route tables for RouteCache, the area objects for Server).
package stub.host

import java.io.File
import java.net.JarURLConnection
import java.util.jar.JarFile

object ClassPath {

    /** The names of the classes directly in package [pkg], nested and synthetic classes included. */
    fun classNames(pkg: String): Set<String> {
        val path = pkg.replace('.', '/')
        val names = HashSet<String>()
        for (url in ClassPath::class.java.classLoader!!.getResources(path)) {
            val entries = when (url.protocol) {
                "file" -> File(url.toURI()).list()?.toList().orEmpty()
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.use { jar -> jarEntries(jar, path) }
                else -> emptyList()
            }
            entries.filter { it.endsWith(".class") }.forEach { names.add(pkg + "." + it.removeSuffix(".class")) }
        }
        return names
    }

    private fun jarEntries(jar: JarFile, path: String): List<String> = jar.entries().toList()
        .map { it.name }
        .filter { it.startsWith("$path/") && it.indexOf('/', path.length + 1) < 0 }
        .map { it.substringAfterLast('/') }
}
