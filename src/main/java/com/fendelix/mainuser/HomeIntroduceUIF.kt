/*
 * Runs an intro pager, then leaves for the login screen or the main screen. The pager callback
 * shows the start button only on the last page and starts a four-step countdown job there; swiping
 * back off that page hides the button and cancels the job. Tapping the button calls
 * navigateAfterIntro, which records the app version code and replaces this fragment with a route
 * chosen by the stored login flag.
 */
package com.fendelix.mainuser

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.util.YSPUtil
import app.home.action.IntroduceCountdownListener
import app.mainuser.introduce.IntroduceAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.fenmerix.ui.base.BaseUIF
import app.util.AppUtils.getVersionCode as appVersionCode
import app.util.countDown
import kotlinx.coroutines.Job
import me.yokeyword.fragmentation.ISupportFragment

class HomeIntroduceUIF : BaseUIF() {
    private var scrollJob: Job? = null
    private val pageChangeListener = PageChangeListener() // 滑动事件监听对象

    companion object {
        // Its size decides which pager position counts as the last page: with three entries that
        // is position 2.
        val introPictures = arrayOf(
            R.mipmap.pic_introduce0,
            R.mipmap.pic_introduce1,
            R.mipmap.pic_introduce2
        )

        // 保存版本号并按登录状态跳转
        fun navigateAfterIntro(uif: HomeIntroduceUIF) {
            val version = appVersionCode()
            // Stored under version_code in the config preferences before navigating.
            YSPUtil.getInstance().put("config", "version_code", version)
            // 判断登录状态设置启动页面
            val isLogin = YSPUtil.getPrefs("user")
                .getBoolean("login_status", false)
            if (!isLogin) {
                // startWithPop removes this fragment as it opens the target, so going back does
                // not return to the intro.
                uif.startWithPop(ARouter.getInstance().build("/login/user").navigation() as ISupportFragment)
            } else {
                uif.startWithPop(ARouter.getInstance().build("/home/main").navigation() as ISupportFragment)
            }
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.uif_home_introduce
    }

    override fun initView() {
        _mActivity.window.setSoftInputMode(0)
        // 设置 viewPager 适配器
        requireView().findViewById<ViewPager2>(R.id.view_pager).adapter = IntroduceAdapter()
        // 开启页面滑动监听
        requireView().findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(pageChangeListener)
        // 立即开启按钮
        requireView().findViewById<TextView>(R.id.home_start).setOnClickListener { navigateAfterIntro(this) }
    }

    override fun onDestroyView() {
        // The view may already be gone, hence the nullable lookups. Unregistering drops the
        // pager's reference to this inner listener, which holds the fragment.
        val pager: ViewPager2? = view?.findViewById(R.id.view_pager)
        pager?.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position == (introPictures.size - 1)) {
                view?.findViewById<TextView>(R.id.home_start)?.visibility = View.VISIBLE
                // Kept so that leaving the last page can cancel the countdown.
                scrollJob =
                    lifecycleScope.countDown(4, block = IntroduceCountdownListener(this@HomeIntroduceUIF))
            } else {
                view?.findViewById<TextView>(R.id.home_start)?.visibility = View.GONE
                scrollJob?.cancel()
            }
        }
    }
}
