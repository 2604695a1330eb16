/*
 * Runs the home screen: a side drawer menu, a two-page pager, a bottom navigation bar, a scan
 * button and the user's phone number and avatar. A drawer tap closes the drawer, then a 300 ms
 * timer runs an ActionConsumer picked by the view id, which opens a routed page or shows the exit
 * dialog. Scan results come back through onActivityResult with request code 2 and go to a recharge
 * page, a web request or an error toast. The profile page's result comes back through
 * onFragmentResult with code 1 and replaces photoPath and the avatar. initView must run before the
 * menu or back handling, because it assigns the lateinit fields they read.
 */
package com.fendelix.mainuser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.util.YSPUtil as SharedPrefs
import app.base.view.adapter.ConsumeTabAdapter
import app.home.action.HomeNavSelectListener
import app.home.action.HomeUiClickHandler
import app.home.action.UpgradeAction
import app.dialog2.JsonCrypto
import app.dialog.TipDialog
import app.image.ImageLoader
import app.scan.web.WebUrlRequestConfigurer
import app.util.SecurityUtil
import app.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.fenmerix.ui.base.load.LoadUIF
import com.fenmerix.ui.view.MyViewPager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

open class HomeUiF : LoadUIF(){
    override fun getContentLayout(): Int = R.layout.uif_home
    /**
     * Set in initView from the decrypted stored photo, replaced by the profile page's returned
     * "url", and passed to that page as its "url" extra.
     */
    lateinit var photoPath : String
    /**
     * Assigned in initView; onMenuItemClick and onBackPressedSupport read it, so calling either
     * before initView throws.
     */
    lateinit var drawerLayout : DrawerLayout

    /**
     * Maps the tapped view to action index 0 to 5; any other id gets the shared no-op consumer.
     * The drawer closes first, and the action fires 300 ms later on the main thread, so tapping
     * recharge shows the drawer closing before the page opens.
     */
    open fun onMenuItemClick(v: View){
        drawerLayout.closeDrawers()//先关闭
        val relay = when(v.id){
            R.id.home_photo -> ActionConsumer<Long>(0, homeUi = this)
            R.id.net_setting -> ActionConsumer<Long>(1, homeUi = this)
            R.id.recharge -> ActionConsumer<Long>(2, homeUi = this)
            R.id.verify -> ActionConsumer<Long>(3, homeUi = this)
            R.id.app_recommend -> ActionConsumer<Long>(4, homeUi = this)
            R.id.exit -> ActionConsumer<Long>(5, homeUi = this)
            else -> EmptyConsumer.EMPTY
        }
        val ds = Observable.timer(300,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(relay)
        // The composite is created on first use, and every delayed action's subscription is added
        // to it.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(ds)
    }
    override fun initView() {
        drawerLayout = requireView().findViewById(R.id.home_drawer_layout)

        // A limit of 2 keeps both pages alive while the user switches tabs.
        requireView().findViewById<MyViewPager>(R.id.view_pager).run {
            setOffscreenPageLimit(2)
            // Reuses child fragments already held by childFragmentManager, for example after
            // recreation, so no second copy is made; home1 becomes page 0 and cc page 1.
            var cc = findChildFragment(HomePersonUiF::class.java) as? HomePersonUiF ?: HomePersonUiF()
            var home1 = findChildFragment(HomeChildUiF::class.java) as? HomeChildUiF ?: HomeChildUiF()
            requireView().findViewById<MyViewPager>(R.id.view_pager).adapter =
                ConsumeTabAdapter(childFragmentManager, arrayListOf(home1,cc))
        }



        requireView().findViewById<BottomNavigationViewEx>(R.id.bottom_sheet).setOnNavigationItemSelectedListener(HomeNavSelectListener(this))

        requireView().findViewById<FloatingActionButton>(R.id.btn_scan).setOnClickListener {
            // Request code 2 is the branch in onActivityResult that handles the scan result.
            ARouter.getInstance().build("/lib/scan/main").navigation(_mActivity, 2)
        }


        // The phone number is stored encrypted and is decrypted only for display.
        requireView().findViewById<TextView>(R.id.home_phone).text = JsonCrypto.decrypt(SharedPrefs.getPhone())

        // With no stored photo the default is the empty string, which is then decrypted and passed
        // to the image loader.
        photoPath = JsonCrypto.decrypt(SharedPrefs.getInstance().get("user", "user_photo", "") as String)
        ImageLoader.loadUrlWithOptions(this, photoPath,
            requireView().findViewById<ImageView>(R.id.home_photo),
            ImageLoader.buildOptions(3))


    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {//扫码
                data?.run {
                    getStringExtra("result_string")?.run {
                        Log.e("HomeScan", "原始: $this")
                        val decodeString = JsonCrypto.decrypt(this)
                        Log.e("HomeScan", "解密后: $decodeString")
                        // The phone check uses the decrypted text, but the http check below uses
                        // the raw scanned text, so an unencrypted link still reaches the web
                        // branch.
                        if(decodeString.length == 10 && AppUtils.isPhoneNumber(decodeString)){
                            // Agent builds use a different recharge route; both receive the number
                            // as the "phone" extra.
                            val r = if(SecurityUtil.isAgentApp())"/common/user/recharge" else "/common/user/recharge/phone"
                            val f = ARouter.getInstance()
                                .build(r)
                                .withString("phone", decodeString)
                                .navigation() as SupportFragment
                            start(f, 1)
                        }else if(this@run.startsWith("http")){
                            // appType falls back to "" when the link lacks the parameter or
                            // parsing throws, and the request is still sent with that empty value.
                            val appType = try {
                                val intent = Uri.parse(this@run)
                                intent.getQueryParameter("appType") ?: ""
                            }catch (e : Exception){
                                AppUtils.showToast("无法识别此二维码 appType is null")
                                ""
                            }

                            this@HomeUiF.lifecycleScope.httpRequest(WebUrlRequestConfigurer(this@HomeUiF, appType))
                        }else{
                            AppUtils.showToast("无法识别此二维码")
                        }
                    }
                }
            }
        }

    }



    /**
     * While the drawer is open, back only closes it and reports the event as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        return if(drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.closeDrawers()
            true
        }else{
            return super.onBackPressedSupport()
        }
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Every drawer item goes through onMenuItemClick, while upgrade has its own handler.
        requireView().findViewById<ImageView>(R.id.home_photo).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.net_setting).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.recharge).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.verify).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.app_recommend).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.exit).setOnClickListener(this::onMenuItemClick)
        requireView().findViewById<TextView>(R.id.upgrade).setOnClickListener(UpgradeAction(this))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Code 1 comes from the profile page started by action 0, and its "url" is loaded as a local
     * file. Any other code is passed on to the top child fragment.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when(requestCode){
            1->{
                data?.run {
                    val path = getString("url")
                    if(path != null){
                        photoPath = path!!
                        ImageLoader.loadFileWithOptions(this@HomeUiF, File(path),
                            requireView().findViewById<ImageView>(R.id.home_photo),
                            ImageLoader.buildOptions(3))
                    }

                }
            }
            else ->{
                getTopChildFragment().onFragmentResult(requestCode, resultCode, data)
            }
        }

    }

    /**
     * Ignores the timer tick.
     */
    private class EmptyConsumer<T> : Consumer<T> {
        override fun accept(index: T) {}

        companion object {
            /**
             * One shared instance, typed Long to match the timer's emitted value.
             */
            val EMPTY: EmptyConsumer<Long> = EmptyConsumer()
        }
    }

    /**
     * Runs the action for a drawer item: 0 profile, 1 network settings, 2 recharge, 3
     * verification, 4 app recommendations, 5 exit. The timer tick value is ignored.
     */
    class ActionConsumer<T> : Consumer<T> {
        private val index: Int
        private val homeUi : HomeUiF
        constructor(index: Int, homeUi: HomeUiF) {
            this.index = index
            this.homeUi = homeUi
        }
        override fun accept(tick: T) {
            when(index){
                0->{
                    // 跳转到用户界面
                    homeUi.startForResult(ARouter.getInstance().build("/common/personal/user").withString("url", homeUi.photoPath).navigation() as ISupportFragment, 1)
                }
                1 -> homeUi.start(ARouter.getInstance().build("/common/net/setting").navigation() as ISupportFragment)
                2 -> {
                    // Recharge opens only when function 2 reports status 1. Any other status shows
                    // its tip text if there is one, and a null status does nothing.
                    val bean = AppUtils.getFunctionStatus(2)
                    if (bean != null && bean.status == 1) {
                        homeUi.start(ARouter.getInstance().build("/homeuser/recharge/qrcode").navigation() as ISupportFragment)
                    } else if (bean != null) {
                        bean.tips?.let { AppUtils.showToast(it) }
                    }
                }
                3-> homeUi.start(ARouter.getInstance().build("/mainuser/verified").navigation() as ISupportFragment)
                4-> homeUi.start(ARouter.getInstance().build("/homeuser/app/recommend").navigation() as ISupportFragment)
                5-> {
                    // HomeUiClickHandler receives the dialog's button clicks.
                    TipDialog().apply {
                        configure(content = homeUi.getString(R.string.exit_login_tip))
                        listener = HomeUiClickHandler(homeUi)
                    }.showTip(homeUi.childFragmentManager)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        const val NO_REQUEST = 0

        /**
         * status is always false, so only the Boolean branch runs and stores false under
         * "login_status" in the "user" prefs. The home fragment is then replaced by the login
         * page, and apply() writes the value asynchronously.
         */
        @JvmStatic
        fun logout(homeUi: HomeUiF) {
            // Stores the logged-out flag by the value's runtime type
            val status: Any = false
            when (status) {
                is String -> SharedPrefs.getPrefs("user").edit().putString("login_status", status).apply()
                is Int -> SharedPrefs.getPrefs("user").edit().putInt("login_status", status).apply()
                is Boolean -> SharedPrefs.getPrefs("user").edit().putBoolean("login_status", false).apply()
                is Long -> SharedPrefs.getPrefs("user").edit().putLong("login_status", status).apply()
            }
            homeUi.startWithPop(ARouter.getInstance().build("/login/user").navigation() as ISupportFragment)
        }

    }

}
