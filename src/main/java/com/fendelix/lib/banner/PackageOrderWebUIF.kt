/*
 * Web page fragment that lets page script order a package: the script calls costDictateNew with a
 * product id, a confirm dialog appears, and confirming posts a surePackage request carrying that
 * id. productId is the state shared between the bridge call and the later request, so it holds
 * whichever id the script sent last. jumpActivityView lets the page open one routed fragment, and
 * only when it passes one fixed class name. newInstance hands the page address over under the
 * "url" argument key.
 */
package com.fendelix.lib.banner

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import app.dialog.TipDialog as DialogTip
import com.fendelix.lib.statistics.StatisticsUtil
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.netrequest.BaseObserver
import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.function.ResultFunction
import app.util.AppUtils as ToastUtil
import me.yokeyword.fragmentation.SupportFragment

class PackageOrderWebUIF:BaseWebUIF() {

    private var productId = ""

    /**
     * One dialog instance is created on first use and reused; its listener is reassigned before
     * every show.
     */
    private val mDialog by lazy { DialogTip() }

    companion object{

        fun newInstance(url:String):PackageOrderWebUIF{
            val uif = PackageOrderWebUIF()
            val bundle = Bundle()
            bundle.putString("url",url)
            uif.arguments = bundle
            return uif
        }
    }

    @JavascriptInterface
    public fun costDictateNew(id:String){
        // The id is stored before the dialog opens because requestOpen reads it only after the
        // user confirms. WebView bridge calls arrive on a background thread, so the dialog work is
        // posted to the UI thread.
        productId = id
        _mActivity.runOnUiThread {
            mDialog.configure("套餐办理", "是否确定办理此套餐")
            mDialog.listener = createDialogListener()
            mDialog.showTip(childFragmentManager)
        }
    }

    @JavascriptInterface
    public fun jumpActivityView(className: String) {
        // Any other class name is ignored and nothing happens.
        if (TextUtils.equals(className, "com.talvotec.user.ui.main.profile.InternationalDetail")) {
            val f = ARouter.getInstance().build("/person/long/distance").navigation() as SupportFragment
            // The fragment is built on the bridge thread, but only started on the UI thread.
            _mActivity.runOnUiThread {
                start(f)
            }
        }
    }


    private fun createDialogListener():DialogTip.Listener{
        return object : DialogTip.Listener{
            override fun onConfirm(v: View) {
                // The event is logged before the request is sent, so it is counted even if the
                // request later fails.
                StatisticsUtil.onEvent(_mActivity,"点击-套餐订购-套餐办理弹窗确定按钮")
                requestOpen()
            }

        }
    }

    private fun requestOpen() {
        loading(false)
        val params = HashMap<String, String>()
        params["act"] = "surePackage"
        params["id"] = productId

        NetRequest.post("", params)
            .map(ResultFunction(String::class.java))
            .subscribe(addDisposable(object : BaseObserver<String>(this) {
                override fun onSuccess(productInfoBean: String) {
                    showResult(productInfoBean)
                }

                override fun isShowToast(): Boolean {
                    return false
                }

                override fun onError(msg: String): Boolean {
                    return false
                }


                private fun showResult(productInfoBean: String) {
                    ToastUtil.showToast("办理成功")
                    // The event text carries the current header title, or "null" when there is no
                    // header, plus the id that was ordered.
                    StatisticsUtil.onEvent(_mActivity,"套餐订购请求办理成功(标题：${mHeadBar?.titleView?.text} id:$productId)")
                }

            }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
