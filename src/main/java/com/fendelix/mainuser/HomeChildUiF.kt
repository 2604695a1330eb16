/*
 * Home tab content. Once the view exists, it starts the home data request and binds eight shortcut
 * entries, and setupBanner, setupNotices and updatePhoneTipToggle fill the banner, notice ticker
 * and toggle icon. The banner and ticker start when the tab becomes visible and stop when it is
 * hidden, and the banner is destroyed with the view. Shortcut taps go through IndexClickListener,
 * while a menu tap in the head bar sends the service request only when function 1 has status 1.
 */
package com.fendelix.mainuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.network.httpRequest
import app.listener.OnViewClickListener
import app.util.YSPUtil
import app.banner.BannerClickListener
import app.banner.BannerImageAdapter
import app.dialog.TipDialog
import app.util.LogWriter
import app.home.action.BannerPosFilter
import app.home.action.BannerToActivityMapper
import app.home.action.HomeChildRequestBuilder
import app.home.action.HomeChildServiceBuilder
import app.home.action.NoticeClickListener
import app.activity.dialog.ActivityListDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.fendelix.common.bean.NoticeB
import com.fendelix.lib.banner.bean.BannerB
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.transformer.ScaleInTransformer
import com.fenmerix.headbar.HeadBar
import app.util.AppUtils
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import app.config.isFlagSet

open class HomeChildUiF : BaseHomeChildUiF(), OnViewClickListener {
  companion object {
    const val DEFAULT_FLAG = 0
  }

  var sourceTag = ""

  /** The incoming-call reminder's service id and state, as hasSetService last gave them. */
  var serviceId = ""
  var serviceStatus = false

  //是否第一次加载
  var firstLoad = true

  override fun getContentLayout(): Int {
    return R.layout.uif_home_child
  }

  /**
   * 初始化head bar
   */
  override fun initHeadBar(headBar: HeadBar) {
    // super runs first, so the menu icon and its label exist before the title and menu are set.
    super.initHeadBar(headBar)
    headBar.setTitleAndMenu(
      getString(R.string.app_name),
      getString(R.string.small_title),
      R.mipmap.ic_menu_online
    )
    headBar.onViewClickListener = this
    try {
      val padding = AppUtils.dp2px(6.0f)
      ((headBar.getChildAt(2) as ViewGroup).getChildAt(0) as ImageView).setPadding(padding, padding, padding, padding)
    } catch (e: Exception) {
      // 头部布局不符时不调整内边距
    }


    headBar.titleView.setOnLongClickListener(RootToggleListener)
  }

  /**
   * A long-press on the title stores the opposite of the current isFlagSet under config/checkRoot
   * and asks the user to reopen the app; returning true consumes the press, so no click follows.
   */
  private object RootToggleListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
      val prefs = YSPUtil.getInstance()
      val isEnable = !prefs.isFlagSet
      prefs.putBoolean("config", "checkRoot", isEnable)
      val msg = "请退出App重新打开"
      AppUtils.showToast(msg)
      return true
    }
  }

  override fun initView() {
    setSwipeBackEnable(false)
    // The same request that loadReload sends; HomeChildRequestBuilder receives this fragment.
    lifecycleScope.httpRequest(HomeChildRequestBuilder(this))

    // Indices 0 to 7 are the cases IndexClickListener switches on, so changing an index changes
    // which screen opens.
    requireView().findViewById<TextView>(R.id.home_recharge)
      .setOnClickListener(IndexClickListener(0, this))
    requireView().findViewById<TextView>(R.id.home_open_card)
      .setOnClickListener(IndexClickListener(1, this))
    requireView().findViewById<TextView>(R.id.home_basis)
      .setOnClickListener(IndexClickListener(2, this))
    requireView().findViewById<TextView>(R.id.home_order)
      .setOnClickListener(IndexClickListener(3, this))
    requireView().findViewById<TextView>(R.id.home_flow)
      .setOnClickListener(IndexClickListener(4, this))
    requireView().findViewById<TextView>(R.id.home_data_roam)
      .setOnClickListener(IndexClickListener(5, this))
    requireView().findViewById<TextView>(R.id.home_apn_setting)
      .setOnClickListener(IndexClickListener(6, this))
    requireView().findViewById<TextView>(R.id.home_operator)
      .setOnClickListener(IndexClickListener(7, this))
  }

  /**
   * Starts the routed screen from the parent fragment, which must be a SupportFragment or the cast
   * throws.
   */
  fun navigateTo(path: String) {
    (parentFragment as SupportFragment).start(
      ARouter.getInstance().build(path).navigation() as ISupportFragment
    )
  }

  private class IndexClickListener(private val index: Int, private val uif: HomeChildUiF) :
    View.OnClickListener {

    /**
     * Read once, when initView creates the listener, not on each click.
     */
    private val lastParentFragment = uif.parentFragment

    /**
     * Under a HomeUiF (tabs home and person), index 0 opens the top-up screen (pay_type "0", as the
     * recharge QR page does) and index 1 the open-card home behind its switch (as the login screen
     * does). The when branches for 0 and 1 only run under another parent.
     */
    override fun onClick(v: View?) {
      if ((index == 0 || index == 1)
        && lastParentFragment is HomeUiF
      ) {
        // Looked up on every click. For index 1, a null status shows the please-wait toast, status
        // 1 opens /open/card/main and any other value shows its tips; index 0 does not check it.
        val status = AppUtils.getFunctionStatus(0)
        when {
          index == 0 -> lastParentFragment.start(ARouter.getInstance().build("/common/user/recharge/phone")
            .withString("pay_type", "0").navigation() as ISupportFragment)
          status == null -> AppUtils.showToast(R.string.please_wait_function)
          status.status == 1 -> lastParentFragment.start(ARouter.getInstance().build("/open/card/main")
            .withBoolean("agent", false).navigation() as ISupportFragment)
          else -> AppUtils.showToast(status.tips)
        }
        return
      }

      // Reached under any other parent, with uif.parentFragment read fresh; an index outside 0 to
      // 7 does nothing.
      when (index) {
        //充值
        0 -> {
          (uif.parentFragment as SupportFragment).start(
            ARouter.getInstance().build("/recharge/recharge/uif")
              .withInt("type", 0)
              .withString("iccid", "")
              .navigation() as ISupportFragment
          )
        }
        //开卡
        1 -> {
          uif.navigateTo("/uif/open/card")
        }

        //详情
        2 -> uif.navigateTo("/detail/uif")

        //订单
        3 -> uif.navigateTo("/order/my/uif")

        //流量
        4 -> uif.navigateTo("/net/index/uif")

        //跨国流量
        5 -> uif.navigateTo("/traffic/index/uif")

        //APN设置
        6 -> uif.navigateTo("/e/apn/uif")

        //运营商
        7 -> uif.navigateTo("/e/operator/uif")
      }
    }
  }

  /**
   * Retry sends the same request that initView started.
   */
  override fun loadReload(view: View) {
    lifecycleScope.httpRequest(HomeChildRequestBuilder(this))
  }


  override fun onDestroyView() {
    // The banner is destroyed before super.onDestroyView runs.
    requireView().findViewById<Banner<*, *>>(R.id.home_banner).destroy()
    super.onDestroyView()
  }


  override fun onSupportInvisible() {
    // On a hidden tab, the banner and ticker stop so they do not keep cycling off screen.
    requireView().findViewById<Banner<*, *>>(R.id.home_banner).stop()
    requireView().findViewById<ViewFlipper>(R.id.home_notice).stopFlipping()
    super.onSupportInvisible()
  }

  override fun onSupportVisible() {
    val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.home_notice)
    // With 0 or 1 children, such as the no-notice placeholder, there is nothing to flip, so the
    // ticker stays still.
    if (viewFlipper.childCount <= 1) {
      viewFlipper.stopFlipping()
    } else {
      viewFlipper.startFlipping()
    }
    requireView().findViewById<Banner<*, *>>(R.id.home_banner).start()
    super.onSupportVisible()
  }

  private var lastClickTime = 0L

  /**
   *
   * 1000毫秒内
   * 重复点击(功能开通)
   */
  fun isRapidClick(): Boolean {
    // Example: a click accepted at 10000 ms and the next at 10800 gives 800 < 1000, so it returns
    // true and logs. lastClickTime stays at 10000, so a tap at 11000 passes. The first call always
    // passes, because lastClickTime starts at 0.
    val currentTime = System.currentTimeMillis()
    if (currentTime - lastClickTime < 1000) {
      LogWriter.logFunctionOpen(_mActivity, "1000毫秒内重复点击(功能开通)")
      return true
    }
    lastClickTime = currentTime
    return false
  }

  /**
   * A single TipDialog is created on the first getViewModel call and returned on every later call
   * for this fragment's life.
   */
  private val viewModelLazy = lazy(ViewModelFactory)

  fun getViewModel(): TipDialog {
    return viewModelLazy.value
  }

  private object ViewModelFactory : Function0<TipDialog> {
    override fun invoke() = TipDialog()
  }

  fun setupBanner(banners: List<BannerB>) {
    val banner = requireView().findViewById<Banner<BannerB, BannerImageAdapter>>(R.id.home_banner)
    banner.setAdapter(BannerImageAdapter(banners))
    banner.setLoopTime(3000)
    banner.setIndicator(RectangleIndicator(_mActivity))
    banner.setIndicatorGravity(1)
    banner.setIndicatorSelectedColorRes(R.color.theme)
    banner.setPageTransformer(ScaleInTransformer())
    // Requires the host activity to be a SupportActivity, or the cast throws.
    banner.setOnBannerListener(BannerClickListener(_mActivity as SupportActivity))
    banner.start()

    // The full list goes to the carousel; only banners that pass BannerPosFilter, mapped to
    // activity entries, feed the popup dialog.
    val filteredBanner = banners
      .asSequence()
      .filter(BannerPosFilter())
      .map(BannerToActivityMapper())
      .toList()
    // Each call with a non-empty result shows a new dialog. If show fails, the error is caught and
    // only printed, and the banner stays set up.
    if (filteredBanner.isNotEmpty()) {
      val activityListDialog = ActivityListDialog()
      activityListDialog.arguments = bundleOf("bean" to filteredBanner)
      try {
        activityListDialog.show(childFragmentManager, "activityList")
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }


  fun setupNotices(notices: List<NoticeB>) {
    val viewFlipper = requireView().findViewById<ViewFlipper>(R.id.home_notice)
    // Cleared first, so repeated calls replace the notices rather than add to them.
    viewFlipper.removeAllViews()
    // An empty list gets one placeholder line and no flipping; otherwise there is one line per
    // notice title and flipping starts.
    if (notices.isEmpty()) {
      val textView = LayoutInflater.from(_mActivity)
        .inflate(R.layout.item_notice_banner, null) as TextView
      textView.text = getString(R.string.no_notice)
      viewFlipper.addView(textView)
      viewFlipper.stopFlipping()
    } else {
      for (noticeB in notices) {
        val textView = LayoutInflater.from(_mActivity)
          .inflate(R.layout.item_notice_banner, null) as TextView
        textView.text = noticeB.noticeTitle
        viewFlipper.addView(textView)
      }
      viewFlipper.startFlipping()
    }
    viewFlipper.setOnClickListener(NoticeClickListener(this@HomeChildUiF))
  }

fun updatePhoneTipToggle(isOpen:Boolean){
  // true shows the open switch image, false the closed one.
  if (isOpen){
    requireView().findViewById<ImageView>(R.id.phone_tip_toggle)?.setImageResource(R.mipmap.ic_switch_open)
  } else {
    requireView().findViewById<ImageView>(R.id.phone_tip_toggle)?.setImageResource(R.mipmap.ic_switch_close)
  }
}


  override fun onViewClick(index: Int, v: View) {
    // Gate on function 1: a null status returns with no toast, and a status other than 1 shows its
    // tips if it has any; only status 1 sends the service request.
    val bean = AppUtils.getFunctionStatus(1)
    if (bean?.status != 1) {
      bean?.tips?.let { AppUtils.showToast(it) }
      return
    }
    lifecycleScope.httpRequest(HomeChildServiceBuilder(this))
  }
}
