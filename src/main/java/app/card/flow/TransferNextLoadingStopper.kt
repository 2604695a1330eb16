/*
 * Suspend callback that turns off loading on the lambda's activity.
 */
package app.card.flow

class TransferNextLoadingStopper(val owner: TransferInfoEditNetLambda) : suspend () -> Unit {

    override suspend fun invoke() {
        this.owner.activity.loading(false)
    }
}
