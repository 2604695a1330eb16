/*
 * A fragment that shows a bundled H5 page inside a Cordova web view, with a head bar whose title
 * comes from the "title" argument. initView creates the web view, parses the Cordova
 * configuration, sets up CordovaWebViewImpl with a shared CordovaInterfaceImpl and attaches the
 * view. It then shows an error (logged in on a rooted device), starts an UpdateRequestConfig
 * request for the module, or loads the page from the local web root. Resume and pause are passed
 * on to Cordova. Fragment results and permission results go to the same interface, and
 * onDestroyView tears the web view down.
 */
package com.fendelix.web

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.util.SecurityUtil
import app.web.update.H5FileUtil
import app.web.update.UpdateRequestConfig
import app.network.httpRequest
import app.util.YSPUtil
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebViewImpl
import org.apache.cordova.engine.SystemWebView
import org.apache.cordova.engine.SystemWebViewEngine
import shared.ext.isRemoteUrl
import shared.ext.toModuleName

/**
 * H5
 */
open class H5BaseUIF : LoadHeadBarUIF() {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun getContentLayout(): Int = R.layout.uif_base_h5

    /**
     * Created in initView and read by loadPage and onDestroyView; stays null until initView runs.
     */
    var webView: SystemWebView? = null

    /**
     * Set in initView; onResume and onPause check isInitialized because reading an unset lateinit
     * throws.
     */
    lateinit var webInterface: CordovaWebViewImpl

    /**
     * Assigned in initView after the web view is set up, so getRelativePath throws if it is called
     * before that.
     */
    lateinit var model: String

    /**
     * Read from the "url" argument, and empty when it is missing; LazyThreadSafetyMode.NONE skips
     * locking, so this must be read from one thread only.
     */
    val urlPath by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("url").orEmpty()
    }

    fun loadPage() {
        webView?.loadUrl("file://${H5FileUtil.webRoot}/${urlPath.substringAfter("www/")}")
    }

    override fun initHeadBar(headBar: HeadBar) {
        // Falls back to the app name when no title argument is given.
        headBar.setTitle(arguments?.getString("title") ?: getString(R.string.app_name))
    }

    /**
     * Returning true marks every long press as handled, so the web view's default long-press
     * handling never runs.
     */
    private object LongClickBlocker : View.OnLongClickListener {
        override fun onLongClick(view: View?) = true
    }

    override fun initView() {
        webView = H5WebView(_mActivity).apply {
            isLongClickable = false
            setOnLongClickListener(LongClickBlocker)
        }

        //解析配置
        val configParser = ConfigXmlParser().apply { parse(_mActivity) }
        // Plugin entries and preferences come from Cordova's config.xml and are passed to init
        // below.
        val pluginEntries = configParser.getPluginEntries()
        val preferences = configParser.getPreferences()

        //CordovaWebViewImpl做一些初始化
        webInterface = CordovaWebViewImpl(SystemWebViewEngine(webView))
        // The lazily created permissionHandler is passed as the CordovaInterface, tying plugins to
        // this activity.
        webInterface.init(
            permissionHandler,
            pluginEntries,
            preferences
        )
        // Runs after init because the plugin manager it reads is set up by init.
        permissionHandler.onCordovaInit(webInterface.pluginManager)

        // requireView throws if the fragment view does not exist yet.
        requireView().findViewById<FrameLayout>(R.id.h5_parent).addView(webView)

        // Takes the first folder after "www/", e.g. "www/packagesList/cardIndex.html" gives
        // "packagesList"; with no "/" after it, the rest of the string is kept.
        model = urlPath.substringAfter("www/").substringBefore("/")
        // Checked after the view is attached, so onDestroyView still finds a web view to tear down
        // when the error is shown.
        if (YSPUtil.getInstance().isLoggedIn() && SecurityUtil.isRooted()){
            loadError("此手机已被root无法使用此功能")
            return
        }
        // For a module that passes isRemoteUrl, the page is not loaded here; the request receives
        // this fragment and the module name instead.
        if (model.isRemoteUrl()) {
            val moduleName = model.toModuleName()
            lifecycleScope.httpRequest(UpdateRequestConfig(this, moduleName))
        } else loadPage()
    }

    /**
     * The single CordovaInterfaceImpl that init, fragment results and permission results all
     * share.
     */
    private val permissionHandler by lazy(LazyThreadSafetyMode.NONE){
        CordovaInterfaceImpl(_mActivity)
    }

    override fun onDestroyView() {
        // Plugins are destroyed before the web view they use.
        webInterface.pluginManager.onDestroy()
        webView?.resumeTimers()
        webView?.loadUrl("about:blank")
        webView?.stopLoading()
        webView?.handler?.removeCallbacksAndMessages(null)
        webView?.removeAllViews()
        // The web view is detached from its container before destroy, as Android requires for
        // WebView.
        view?.findViewById<FrameLayout>(R.id.h5_parent)?.removeView(webView)
        webView?.apply {
            webChromeClient = null
            tag = null
            clearHistory()
            destroy()
        }
        super.onDestroyView()
    }

    /** The module directory of the page ("packagesList" of www/packagesList/cardIndex.html) */
    fun getRelativePath(): String = model

    fun getUrl(): String = urlPath

    override fun onResume() {
        super.onResume()
        // Passes true as keepRunning to Cordova's resume handling.
        if (this::webInterface.isInitialized) webInterface.handleResume(true)
    }

    override fun onPause() {
        if (this::webInterface.isInitialized) webInterface.handlePause(true)
        super.onPause()
    }

    /** A page started for a result (startForResult) has closed: the plugin waiting for it gets it. */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The result bundle is copied into an Intent, and a null bundle yields an empty one, so
        // the plugin registered through setActivityResultCallback receives the request and result
        // codes.
        permissionHandler.onActivityResult(requestCode, resultCode, Intent().apply { data?.let { putExtras(it) } })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        try {
            // Any exception thrown while passing on the result is caught and only logged.
            permissionHandler.onRequestPermissionResult(requestCode, permissions, grantResults)
        } catch (e: Exception) {
            Log.e("H5Log", "JSONException: Parameters fed into the method are not valid")
        }
    }
}
