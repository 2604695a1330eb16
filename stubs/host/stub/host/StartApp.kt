// Start harness: the README's start command runs this (mvn test -Dtest=StartApp). It starts the
// app from its launcher intent under Robolectric and prints the screen it reaches.
package stub.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println(Launcher.describe(Launcher.launch()))
    }
}
