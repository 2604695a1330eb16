/*
 * Suspend callback that turns off the loading indicator on the owner's activity.
 */
package app.card.flow

class MainAgentIdLoadingStopper(val owner: MainAgentPackageLambda) : suspend () -> Unit {

    override suspend fun invoke() {
        this.owner.activity.loading(false)
    }
}
