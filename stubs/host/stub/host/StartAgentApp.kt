// Start harness: the README's agent start command runs this (mvn test -Dtest=StartAgentApp). It
// starts the agent app (AgentHostApp) from its launcher intent under Robolectric and prints the
// screen it reaches.
package stub.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AgentHostApp::class, instrumentedPackages = [AgentHostApp.AGENT])
class StartAgentApp {
    @Test
    fun start() {
        println(Launcher.describe(Launcher.launch()))
    }
}
