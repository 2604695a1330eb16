/*
 * Shows a web page that can start a product purchase. The page calls shopBuy with a JSON product
 * description, which is parsed into ShopConvertInfoB and passed to requestConvert on the UI
 * thread. requestConvert posts the product id, quantity and two spec values to shopOnline/ and
 * maps the reply to ShopInfoB. On success it opens the order confirmation fragment with that
 * reply.
 */
package com.fendelix.shop.web

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.shop.bean.ShopConvertInfoB
import com.fendelix.shop.bean.ShopInfoB
import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.RequestObserver
import com.fenmerix.netrequest.mapper.ClassMapper
import android.util.Log
import me.yokeyword.fragmentation.SupportFragment
import java.util.HashMap

class ShopWebUIF : BaseWebUIF() {
    companion object {
        /**
         * Stores the page address in the fragment arguments under the "url" key.
         */
        fun newInstance(url: String): ShopWebUIF {
            return ShopWebUIF().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

    /**
     * Page scripts can call this through the JavaScript interface annotation. If the JSON is
     * malformed, the error is logged and no request is sent.
     */
    @JavascriptInterface
    fun shopBuy(shopInfoBeanJson: String) {
        try {
            val b = JSON.parseObject<ShopConvertInfoB>(shopInfoBeanJson, ShopConvertInfoB::class.java)
            // JavaScript calls arrive off the main thread
            _mActivity.runOnUiThread { requestConvert(b) }
        } catch (e: Exception) {
            Log.e("LogUtil", "json error")
        }
    }

    private fun requestConvert(b: ShopConvertInfoB) {
        loading(false)
        // Every parameter is a string: productId is converted with toString, and the other fields
        // are sent as they are.
        val map = HashMap<String, String>()
        map["act"] = "shopOnlineSure"
        map["productId"] = b.productId.toString()
        map["productNum"] = b.num
        map["productSpecOne"] = b.specOne
        map["productSpecTwo"] = b.specTwo
        // The subscription goes through addDisposable, so it is added to this fragment's
        // disposables.
        NetRequest.post("shopOnline/", map)
            .map(ClassMapper(ShopInfoB::class.java))
            .subscribe(addDisposable(object : RequestObserver<ShopInfoB>(this) {
                override fun onSuccess(bean: ShopInfoB) {
                    // The route result is cast to SupportFragment, so /shop/confirm/order must
                    // resolve to one. start then opens it with the server reply under "bean".
                    val f = ARouter.getInstance()
                        .build("/shop/confirm/order")
                        .apply {
                            withSerializable("bean", bean)
                        }.navigation() as SupportFragment
                    start(f)
                }

                override fun onError(msg: String): Boolean {
                    return false
                }

                override fun isLoadingEnabled(): Boolean {
                    return false
                }
            }))
    }
}
