package app.card.flow

import app.card.api.OpenCardApi
import app.util.AppUtils
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.support.ApiBuilder
import com.fendelix.open.card.bean.PackageB

operator fun MainAgentPackageLambda.invoke(builder: RequestBuilder<PackageB>) {
    builder.onStart {
        activity.loading(false)
    }
    builder.onRequest {
        val data = HashMap<String, Any>()
        // "act" picks the server action; this request sends no other parameters.
        data["act"] = "getPackageId"
        RetrofitHolder.retrofit.create(OpenCardApi::class.java).requestPackageB(data)
    }
    builder.onSuccess {
        activity.loadRemoveAll()
        // The package is stored on the activity before showMainView is called.
        activity.bean = it
        activity.showMainView()
    }
    builder.onNextFinish {
        activity.loadNoData(0, it)
    }
    builder.onCancel {
        AppUtils.showToast(it)
    }
    // A server message here becomes the no-data view, not a toast as on cancel.
    builder.onNextMessage {
        activity.loadNoData(0, it)
    }
    builder.onNextError {
        ApiBuilder.apiError2(activity, it)
    }
    builder.onError {
        activity.loadRemoveAll()
        AppUtils.showToast(it.message)
    }
}
