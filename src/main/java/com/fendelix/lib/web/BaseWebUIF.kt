/*
 * Hosts a web page inside a fragment using AgentWeb and, for pages on the configured server,
 * exposes this fragment to the page as a JavaScript bridge. The URL comes from the "url" argument,
 * set by create or by the bridge's own navigation calls. The web view is only built after the
 * enter animation ends, so webView stays null until then and the lifecycle and back handlers skip
 * it while null. Page titles go from the chrome client through onWebTitle into the head bar.
 * Bridge methods are called by the page off the UI thread, so each one posts its work with
 * runOnUiThread, and most show failures as a toast with the exception message.
 */
package com.fendelix.lib.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.network.NetworkConfig
import app.util.SpHelper
import app.util.YSPUtil
import com.google.gson.JsonParser
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.fendelix.lib.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.AppUtils
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

/****************************************************************************************
 *  说明 ：使用web
 *
 ****************************************************************************************
 */
@Keep
open class BaseWebUIF : LoadHeadBarUIF() {

	companion object {

		/**
		 * The "url" argument is read later in onEnterAnimationEnd; a null url is stored as is, and
		 * then no page loads and webView stays null.
		 */
		fun create(url: String?): BaseWebUIF {
			var fragment = BaseWebUIF()
			var bundle = Bundle()
			bundle.putString("url", url)
			fragment.arguments = bundle
			return fragment
		}
	}

	override fun getContentLayout(): Int = R.layout.base_uif

	/**
	 * Holds the prepared AgentWeb until go is called; webView is set only once a URL has been
	 * loaded.
	 */
	private var ready: AgentWeb.PreAgentWeb? = null
	var webView: AgentWeb? = null

	override fun initHeadBar(headBar: HeadBar) {
		headBar.setTitle(getString(R.string.app_name))
	}

	override fun initView() {
		setSwipeBackEnable(false)
	}

	/**
	 * The web view is paused on stop rather than on pause, and resumed again in onResume.
	 */
	override fun onStop() {
		super.onStop()
		webView?.let {
			it.webLifeCycle?.onPause()
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		webView?.let {
			it.webLifeCycle?.onDestroy()
		}
	}

	/**
	 * Forwards each received page title to onWebTitle, so subclasses can override how titles are
	 * shown.
	 */
	private val mWebChromeClient = object : WebChromeClient() {
		override fun onReceivedTitle(view: WebView, title: String) {
			super.onReceivedTitle(view, title)
			onWebTitle(title)
		}
	}

	open fun onWebTitle(title: String) {
		mHeadBar.setTitle(title)
	}

	override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
		super.onEnterAnimationEnd(savedInstanceState)
		// Building here rather than in initView delays creating the web view until the transition
		// has finished; -1 width and height (MATCH_PARENT) make it fill frame_layout.
		ready = AgentWeb.with(_mActivity)
			.setAgentWebParent(findViewId<ViewGroup>(R.id.frame_layout), FrameLayout.LayoutParams(-1, -1))
			.useDefaultIndicator()
			.setWebChromeClient(mWebChromeClient)
			.createAgentWeb()
			.ready()
		arguments?.let {
			it.getString("url")?.let {
				url ->
				webView = ready!!.go(url).apply {
					// LongClickBlocker consumes every long press, so the WebView's default
					// long-press handling does not run.
					webCreator.webView.setOnLongClickListener(LongClickBlocker)
					// Only the app server's own pages get the bridge (phone, IMEI, screen jumps).
					if (isServerPage(url)) with(jsInterfaceHolder) {
						// The page sees this fragment as window.activeObject, and only members
						// marked @JavascriptInterface are reachable from it.
						addJavaObject("activeObject", this@BaseWebUIF)
					}
				}
			}
		}
	}

	/**
	 * The web history goes back first; the fragment's own back handling runs only when AgentWeb
	 * cannot go back or no page was loaded.
	 */
	override fun onBackPressedSupport(): Boolean {
		return webView?.let {
			if (it.back()) {
				return@let true
			} else {
				return@let super.onBackPressedSupport()
			}
		} ?: super.onBackPressedSupport()
	}

	override fun onResume() {
		super.onResume()
		webView?.let {
			it.webLifeCycle?.onResume()
		}
	}

	@JavascriptInterface
	fun goUserHome() {
		// Pops back to HomeUiF, looked up by name, leaving it on top (false means it is not popped
		// itself); if the class is missing its message is shown as a toast.
		_mActivity.runOnUiThread {
			try {
				var homeClass = Class.forName("com.fendelix.mainuser.HomeUiF")
				popTo(homeClass, false)
			} catch (e: ClassNotFoundException) {
				AppUtils.showToast(e.message)
			}
		}
	}

	/**
	 * The annotation sits on the getter, so the page calls it as getLogPhone().
	 */
	@get:JavascriptInterface
	val logPhone: String
		get() = YSPUtil.getPhone()


	@get:JavascriptInterface
	val phoneImei: String
		get() = YSPUtil.getIMEI()

	@JavascriptInterface
	fun goJSWeb(fragment: String?, url: String?) {
		_mActivity.runOnUiThread {
			try {
				// A name that is not a BaseWebUIF subclass, or a null name, throws here and ends
				// in the toast; launch mode 1 is ISupportFragment.SINGLETOP.
				var cla = loadFragmentClass(fragment!!, BaseWebUIF::class.java)
				var obj = cla.newInstance()
				var bundle = Bundle()
				bundle.putString("url", url)
				var uif = obj as BaseWebUIF
				uif.arguments = bundle
				start(uif, 1)
			} catch (e: Exception) {
				AppUtils.showToast(e.message)
			}
		}
	}

	@get:JavascriptInterface
	val versionCode: String
		get() = AppUtils.getVersionCode().toString()

	@get:JavascriptInterface
	val language: String
		get() = SpHelper.getYspValue()

	/**
	 * Works like goJSWeb, but accepts any LoadHeadBarUIF and passes a "title" argument alongside
	 * "url".
	 */
	@JavascriptInterface
	fun goCordovaWeb(fragment: String?, title: String?, url: String?) {
		_mActivity.runOnUiThread {
			try {
				var cla = loadFragmentClass(fragment!!, LoadHeadBarUIF::class.java)
				var obj = cla.newInstance()
				var bundle = Bundle()
				bundle.putString("title", title)
				bundle.putString("url", url)
				var uif = obj as LoadHeadBarUIF
				uif.arguments = bundle
				start(uif, 1)
			} catch (e: Exception) {
				AppUtils.showToast(e.message)
			}
		}
	}


	@JavascriptInterface
	fun goBack() {
		_mActivity.runOnUiThread {
			// Pops only while the activity holds more than one fragment, so the page can never pop
			// the last one.
			if (_mActivity.supportFragmentManager.fragments.size > 1) {
				pop()
			}
		}
	}

	/**
	 * Hands the URL to whatever app handles ACTION_VIEW; a null or unhandled URL throws and ends
	 * in the toast.
	 */
	@JavascriptInterface
	fun toUrl(url: String?) {
		_mActivity.runOnUiThread {
			try {
				var intent = Intent(Intent.ACTION_VIEW)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				intent.data = Uri.parse(url)
				startActivity(intent)
			} catch (e: Exception) {
				AppUtils.showToast(e.message)
			}
		}
	}

	@JavascriptInterface
	fun jumpHome(home: String?) {
		_mActivity.runOnUiThread {
			try {
				// Starts the named fragment with no arguments; unlike the two-argument form, the
				// class only needs to implement ISupportFragment.
				var cla = loadFragmentClass(home!!, ISupportFragment::class.java)
				var obj = cla.newInstance() as ISupportFragment
				start(obj, 1)
			} catch (e: Exception) {
				AppUtils.showToast(e.message)
			}
		}
	}

	@JavascriptInterface
	fun jumpHome(clazz: String, json: String) {
		_mActivity.runOnUiThread {
			try {
				var cla = loadFragmentClass(clazz, SupportFragment::class.java)
				var obj = cla.newInstance() as SupportFragment
				// Each top-level key becomes a string argument, e.g. {"id":"7","type":"a"} gives
				// id="7" and type="a"; a nested object or array value makes asString throw, so the
				// fragment is not started.
				var js = JsonParser.parseString(json)
				var jsonObject = js.asJsonObject
				var keys = jsonObject.keySet()
				var bundle = Bundle()
				for (key in keys) {
					var value = jsonObject.get(key)
					bundle.putString(key, value.asString)
				}
				obj.arguments = bundle
				start(obj, 1)
			} catch (e: Exception) {
				AppUtils.showToast(e.message)
			}
		}
	}

	/**
	 * Scheme, host and port must all match NetworkConfig.url; http against an https server fails,
	 * and so does a page with an explicit port when the server has none, since getPort is -1 when
	 * no port is written.
	 */
	private fun isServerPage(url: String): Boolean {
		val page = Uri.parse(url)
		val server = Uri.parse(NetworkConfig.url)
		return page.scheme == server.scheme && page.host == server.host && page.port == server.port
	}

	/**
	 * initialize=false keeps static initializers from running before asSubclass checks the type; a
	 * class outside type throws ClassCastException.
	 */
	private fun <T> loadFragmentClass(name: String, type: Class<T>): Class<out T> {
		return Class.forName(name, false, BaseWebUIF::class.java.classLoader).asSubclass(type)
	}

}
