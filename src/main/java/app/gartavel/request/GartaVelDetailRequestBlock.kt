/*
 * Sets up a detail request by wiring the request function and the success, code and error
 * callbacks onto a RequestBuilder. On success it fills the detail screen of GartaVelDetailUIF. It
 * clears old content, binds the title, image, area code and type, shows the current time in two
 * time zones, starts a one-second ticker that shares the time holder, and builds colored cost
 * lines. Codes 101 and 102 show an alert, 103 shows the no-data state and other failures show the
 * error state.
 */
package app.gartavel.request

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import app.network.download.RequestBuilder
import app.util.AppUtils
import com.fendelix.person.R
import com.fendelix.person.bean.GartaVelDetailB
import com.fendelix.person.gartavel.GartaVelDetailUIF
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Works as the builder block handed to a request DSL, and also as GartaVelDetailRequestState,
 * which carries requestKey.
 */
class GartaVelDetailRequestBlock(private val detailFragment: GartaVelDetailUIF, override val requestKey: String) : (RequestBuilder<GartaVelDetailB>) -> Unit, GartaVelDetailRequestState {
    override fun invoke(client: RequestBuilder<GartaVelDetailB>) {
        // GartaVelDetailRequest receives this block as its state object, which carries requestKey.
        client.request = GartaVelDetailRequest(this)::invoke
        // The ticker is an RxJava interval that emits every 1000 ms, is observed on the main
        // thread and is registered through addDisposable. GartaVelDetailClockTicker gets the same
        // LongRef that set the first two time labels.
        client.success = {
            //先清除之前的数据
            detailFragment.loadRemoveAll()
            val title = it.ydBody.title
            if (title != null) detailFragment.mHeadBar.setTitle(title)
            ImageLoader.instance.loadUrlWithOptions(detailFragment, it.ydBody.img, detailFragment.requireView().findViewById<ImageView>(R.id.detail_img), ImageLoader.instance.buildOptions(2))
            detailFragment.requireView().findViewById<TextView>(R.id.detail_title).text = it.ydBody.title
            detailFragment.requireView().findViewById<TextView>(R.id.detail_code).text = it.ydBody.areaCode
            detailFragment.requireView().findViewById<TextView>(R.id.detail_type).text = it.ydBody.type
            val nowTime = System.currentTimeMillis()
            // One shared holder for the current time is passed to GartaVelDetailClockTicker, so
            // the labels here and the ticker read the same value.
            val now = Ref.LongRef()
            now.element = nowTime
            detailFragment.requireView().findViewById<TextView>(R.id.detail_local_time).text = SimpleDateFormat.getTimeInstance().apply { timeZone = TimeZone.getTimeZone(it.ydBody.localTimeZone) }.format(now.element)
            detailFragment.requireView().findViewById<TextView>(R.id.detail_italy_time).text = SimpleDateFormat.getTimeInstance().apply { timeZone = TimeZone.getTimeZone(it.ydBody.romeTimeZone) }.format(now.element)
            //计时器
             detailFragment.addDisposable(Observable.interval(1000,TimeUnit.MILLISECONDS)
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(
                             GartaVelDetailClockTicker(detailFragment, now, it.ydBody)
                     )
             )
            //资费说明
            val color = detailFragment._mActivity.getColor(R.color.theme)
            SpannableStringBuilder().apply {
                // Each cost line is built as "* " plus the amount plus its text, with the star and
                // the trailing text in the theme color; an empty amount leaves that TextView unset
                // here. Example: callCost "0.5" and callCostText "/min" give "* 0.5/min", length
                // 9, so the spans cover 0..1 and 9 - 4 = 5..9.
                if (it.ydBody.callCost.isNotEmpty()) {
                    append("* ").append(it.ydBody.callCost).append(it.ydBody.callCostText)
                    setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(color), this.length - it.ydBody.callCostText.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    detailFragment.requireView().findViewById<TextView>(R.id.detail_call_cost).text = this
                }
                if (it.ydBody.smsCost.isNotEmpty()) {
                    // One builder is reused for all three lines, so it is cleared first to drop
                    // the previous line's text.
                    this.clear()
                    append("* ").append(it.ydBody.smsCost).append(it.ydBody.smsCostText)
                    setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(color), this.length - it.ydBody.smsCostText.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    detailFragment.requireView().findViewById<TextView>(R.id.detail_sms_out_cost).text = this
                }
                if (it.ydBody.receiveSmsCost.isNotEmpty()) {
                    this.clear()
                    append("* ").append(it.ydBody.receiveSmsCost).append(it.ydBody.receiveSmsCostText)
                    setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(color), this.length - it.ydBody.receiveSmsCostText.length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    detailFragment.requireView().findViewById<TextView>(R.id.detail_sms_in_cost).text = this
                }
            }
        }
        client.onCode101 = {
            AppUtils.showAlert(detailFragment._mActivity, it)
        }
        client.onCode102 = {
            AppUtils.showAlert(detailFragment._mActivity, it)
        }
        // Code 103 is handled as an empty result and not as an alert.
        client.onCode103 = {
            detailFragment.loadNoData(0, it)
        }
        client.onError = {
            detailFragment.loadError(it.message)
        }

    }
}
