package app.card.flow

import com.fendelix.open.card.OpenCardAddressInfoUIF
import com.fendelix.open.card.OpenCardMainAgentUIF
import com.fendelix.open.card.TransferInfoUpdateUIF
import app.network.download.ApiRequest

// Owners of the handlers that are written as extension functions (`suspend fun X.invoke(...)`):
// each holds what its handler reads.

/** Start of the tax-code request (PersonNumRequestDone.invoke). */
class PersonNumRequestDone(val page: PersonNumInfoConfigurer)

/** Request of the tax-code request (PersonNumRequest.invoke). */
class PersonNumRequest(val page: PersonNumInfoConfigurer)

/** Request of the country list of the tax-code page (PersonNumCountryRequest.invoke). */
class PersonNumCountryRequest

/** Success of the country list of the tax-code page (PersonNumCountryResult.invoke). */
class PersonNumCountryResult(val owner: PersonNumInfoInitializer)

/**
 * Owner of the agent app's package request (getPackageId, MainAgentPackageLambda.invoke) and of
 * the agent-name handlers (getAgentName): the wizard page.
 */
class MainAgentPackageLambda(val activity: OpenCardMainAgentUIF) {
    val owner: OpenCardMainAgentUIF get() = activity
}

/** Error of the city search of the address step (AddressCityErrorHandler.invoke). */
class AddressCityErrorHandler(val owner: OpenCardAddressInfoUIF.SearchRequestInit)

/** Code-103 message of the nationality list of the person step (PersonInfoCountryHandler.invoke). */
class PersonInfoCountryHandler(val owner: PersonInfoRequestBlock)

/** Code-103 message of the person step's submit (PersonInfoNextHandler.invoke). */
class PersonInfoNextHandler(val owner: PersonInfoNextHolder)

/** Error of the recording step's upload (RecordingNextErrorHandler.invoke). */
class RecordingNextErrorHandler(val owner: RecordingNextHolder)

/** Start of the change-info step's post (ChangeInfoNextLoadingDone.invoke). */
class ChangeInfoNextLoadingDone(val owner: NextStepHolder)

/** Start of the transfer step's post (TransferNextLoadingDone.invoke). */
class TransferNextLoadingDone(val owner: NextStepHolder)

/** Request of the transfer step's post (TransferNextRequest.invoke). */
class TransferNextRequest(val request: ApiRequest<*>)

/** Start of the operator list of the transfer-data page (TransferOperatorLoadingDone.invoke). */
class TransferOperatorLoadingDone(val page: TransferInfoUpdateInit)

/** Error of the change-card step's post (ChangeCardNextErrorHandler.invoke). */
class ChangeCardNextErrorHandler(val owner: ChangeCardNextHolder)

/** The transfer-data page's save (editNet, TransferInfoEditNetLambda.invoke). */
class TransferInfoEditNetLambda(val activity: TransferInfoUpdateUIF) {
    val owner: TransferInfoUpdateUIF get() = activity
}
