/*
 * Fills a verification screen from one server request by assigning request, success and failure
 * handlers to a RequestBuilder. On success it puts a header item at the front of ui.verifiedList,
 * then adds one row per entry of the verified_text resource array, and attaches a new adapter over
 * the list. Server codes 101, 102 and 103, and thrown errors, each lead to a different UI
 * reaction.
 */
package app.verified.request

import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.recommend.api.AppApi
import app.util.AppUtils
import com.fendelix.mainuser.R
import com.fendelix.mainuser.bean.VerifiedB
import com.fendelix.mainuser.holder.VerifiedH
import com.fendelix.mainuser.holder.VerifiedHeadH
import com.fendelix.mainuser.verified.VerifiedUIF
import app.adapter.BaseViewHolder

/**
 * Used as the configuration lambda for a RequestBuilder. Every handler reads its list, resources,
 * views and load-state calls from ui.
 */
class VerifiedRequestCallback(val ui: VerifiedUIF) :
    (RequestBuilder<VerifiedB>) -> Unit {

    override fun invoke(builder: RequestBuilder<VerifiedB>) {

        // The API instance is created inside the lambda, so a new one is made each time the
        // builder runs the request.
        builder.request = {
            RetrofitHolder.retrofit.create(AppApi::class.java).getVerified("realName")
        }

        builder.success = {
            ui.loadRemoveAll()
            val ydBody = it.ydBody

            val title = VerifiedB().also {
                // itemType 0 marks the header. Rows added in the loop keep VerifiedB's default
                // itemType.
                it.itemType = 0
            }

            ui.verifiedList.add(0, title)
            val arr = ui.resources.getStringArray(R.array.verified_text)
            val img = ui.resources.obtainTypedArray(R.array.verified_img)

            for (index in arr.indices) {

                // Row order follows verified_text, and each row takes the image at the same
                // position in verified_img, so the two arrays must stay in step with each other
                // and with the index mapping below.
                val mVerified = VerifiedB()

                mVerified.title = arr[index]
                // getResourceId returns the default 0 when verified_img has no resource at this
                // index.
                mVerified.img = img.getResourceId(index, 0)
                // Maps position to a ydBody field. For example, the third string (index 2) gets
                // gender. Positions past 11 get a title and an image but no value.
                when (index) {

                    0 -> mVerified.value = ydBody.representativeName
                    1 -> mVerified.value = ydBody.representativeSurname
                    2 -> mVerified.value = ydBody.gender
                    3 -> mVerified.value = ydBody.birthDate
                    4 -> mVerified.value = ydBody.birthPlace
                    5 -> mVerified.value = ydBody.email
                    6 -> mVerified.value = ydBody.language
                    7 -> mVerified.value = ydBody.type
                    8 -> mVerified.value = ydBody.companyName
                    9 -> mVerified.value = ydBody.streetName
                    10 -> mVerified.value = ydBody.streetNumber
                    11 -> mVerified.value = ydBody.otherPhoneNumber
                }

                // Appended after the header, so row n ends up at list position n + 1.
                ui.verifiedList.add(mVerified)
            }

            img.recycle()
            val adapter = MultiTypeAdapter<VerifiedB, BaseViewHolder<*>>(
                ui.verifiedList,
                VerifiedHeadH::class.java,
                VerifiedH::class.java
            )

            ui.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        }

        // Each of codes 101 to 103 passes its message on: 101 to a toast, 102 to an alert, 103 to
        // the no-data state.
        builder.onCode101 = {
            AppUtils.showToast(ui._mActivity, it)
        }

        builder.onCode102 = {
            AppUtils.showAlert(ui._mActivity, it)
        }

        builder.onCode103 = {
            ui.loadNoData(0, it)
        }

        // A thrown failure passes only its message to loadError.
        builder.onError = {
            ui.loadError(it.message)
        }
    }
}
