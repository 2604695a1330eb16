/*
 * Builds the settings list from two parallel resource arrays, one of text and one of drawables,
 * and handles each tapped row by its position. Row 0 shows and clears the cache size. Row 1 shows
 * the version and opens the store page. Later rows open the language dialog, a service screen, a
 * web page, a share dialog and a logout confirmation. url and shareDialogBean start empty, and
 * rows 4 and 5 act on them only once they are set. The three dialogs are created lazily and reused
 * across taps.
 */
package com.fendelix.person.setting

import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.share.ShareDialog
import app.dialog.LanguageDialog
import app.dialog.TipDialog
import app.util.FileUtil
import app.person.setting.AgreementDialogConfigurer
import app.person.setting.AgreementRequestBlock
import app.person.setting.LogOutRequestBlock
import app.adapter.BaseAdapter
import app.network.httpRequest
import app.util.YSPUtil
import com.fendelix.common.bean.ShareDialogBean
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.person.R
import com.fendelix.person.bean.SettingB
import com.fendelix.person.holder.SettingH
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import me.yokeyword.fragmentation.SupportFragment
import app.util.AppUtils

class SettingUiF : LoadHeadBarUIF(), BaseAdapter.OnItemClickListener {
    /**
     * These Lazy holders back the delegated properties near the end of the class, so each dialog
     * is built on first access and then reused for every later tap.
     */
    private val confirmDialogLazy = lazy { TipDialog() }
    private val languageDialogLazy = lazy { LanguageDialog() }
    private val shareDialogLazy = lazy { ShareDialog() }
    /**
     * Assigned in onEnterAnimationEnd. The item listener is attached there too, so onItemClick
     * only runs after the adapter is set.
     */
    lateinit var mAdapter: BaseAdapter<SettingB, SettingH>
    var shareDialogBean: ShareDialogBean? = null
    val settingItems = mutableListOf<SettingB>()
    var url = ""
    override fun getContentLayout(): Int {
        return R.layout.recycler_view
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.person_setting_title))
    }

    override fun initView() {
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setBackgroundColor(_mActivity.getColor(R.color.line_f0))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(_mActivity)
        // The two arrays are indexed together, so setting_img needs at least as many entries as
        // setting_text. The TypedArray is recycled once the loop finishes.
        val sArray = resources.getStringArray(R.array.setting_text)
        val iArray = resources.obtainTypedArray(R.array.setting_img)
        for (index in sArray.indices) {
            val setting = SettingB(iArray.getDrawable(index), sArray[index])
            settingItems.add(setting)
        }
        iArray.recycle()
        mAdapter = BaseAdapter(settingItems, SettingH::class.java)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        mAdapter.itemClickListener = this

        // Rows 0 and 1 are the cache and version rows. updateItems with positions 0 and 1 redraws
        // only those two rows after their right text changes.
        val path = FileUtil.formatSize(FileUtil.getTotalCacheSize().toDouble())
        settingItems[0].setRightText("($path)")

        settingItems[1].setRightText(String.format(
            getString(R.string.setting_version),
            AppUtils.getVersionName()
        ))
        mAdapter.updateItems(settingItems, 0, 1)
        // The agreement request starts with this fragment passed in, once the list is on screen.
        lifecycleScope.httpRequest(AgreementRequestBlock(this))
    }

    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                // The freshly computed size is checked first, so the confirm dialog never opens
                // when there is nothing to clear.
                if (FileUtil.getTotalCacheSize() == 0L) {
                    AppUtils.showToast(R.string.setting_no_cache)
                    return
                }

                confirmDialog.configure(content = getString(R.string.setting_clear_cache_tip))
                confirmDialog.listener = object : TipDialog.Listener {
                    override fun onConfirm(v: View) {
                        // The confirm handler tests the stored FileUtil.cacheSize instead of
                        // recomputing it, and sets it to 0 after deleting.
                        if (FileUtil.cacheSize == 0L) {
                            AppUtils.showToast(AppUtils.context.getString(com.fendelix.lib.R.string.no_cache))
                        } else {
                            val appContext = AppUtils.context
                            FileUtil.deleteFile(appContext.cacheDir.absolutePath, true)
                            FileUtil.deleteFile(appContext.filesDir.absolutePath, true)
                            // The internal cache and files directories are always deleted. The
                            // external cache is deleted only when external storage is mounted and
                            // the API level is below Q (29).
                            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                FileUtil.deleteFile(appContext.externalCacheDir!!.absolutePath, true)
                            }
                            AppUtils.showToast(AppUtils.context.getString(com.fendelix.lib.R.string.cache_clear_success))
                            FileUtil.cacheSize = 0L
                        }
                        // The row is refreshed in both branches, using the size recomputed after
                        // the delete.
                        val path = FileUtil.formatSize(FileUtil.getTotalCacheSize().toDouble())
                        settingItems[0].setRightText("($path)")
                        mAdapter.updateItems(settingItems, 0)
                    }

                    override fun onCancel(v: View) {}
                }
                confirmDialog.showTip(childFragmentManager)
            }
            1 -> {
                try {
                    // A market URI restricted to the Play Store package opens this app's own store
                    // page. If no activity can handle it, startActivity throws and the catch shows
                    // a toast instead.
                    _mActivity.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + _mActivity.packageName),
                    ).apply {
                        setPackage("com.android.vending")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                } catch (e: Exception) {
                    AppUtils.showToast("请安装Google Play")
                }
            }
            2 -> {
                // isAdded keeps repeated taps from showing the same dialog instance twice.
                if (!languageDialog.isAdded) {
                    try {
                        languageDialog.show(childFragmentManager, "language")
                    } catch (e: Exception) {
                        // Failing to show the dialog is ignored
                    }
                }
            }
            // The object the route returns is cast to SupportFragment and pushed onto this
            // fragment's stack.
            3 -> start(
                ARouter.getInstance().build("/common/call/service")
                    .navigation() as SupportFragment
            )
            4 -> {
                // An empty url means no page address is known yet, so the tap does nothing.
                if (url.isNotEmpty()) {
                    start(BaseWebUIF.create(url))
                }
            }
            5 -> {
                // The bean is passed to the share dialog as a serializable argument under the key
                // "bean". With no bean, an AgreementDialogConfigurer request is started instead.
                if (shareDialogBean != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("bean", shareDialogBean)
                    shareDialog.arguments = bundle
                    shareDialog.show(childFragmentManager)
                } else {
                    lifecycleScope.httpRequest(AgreementDialogConfigurer(this))
                }
            }
            6 -> {
                confirmDialog.configure(content = getString(R.string.setting_exit_tip))
                confirmDialog.listener = object : TipDialog.Listener {
                    override fun onConfirm(v: View) {
                        // this@SettingUiF is needed here, because a plain this would refer to the
                        // anonymous listener.
                        lifecycleScope.httpRequest(LogOutRequestBlock(this@SettingUiF))
                    }

                    override fun onCancel(v: View) {}
                }
                confirmDialog.showTip(childFragmentManager)
            }
        }
    }

    private val confirmDialog: TipDialog by confirmDialogLazy
    private val languageDialog: LanguageDialog by languageDialogLazy
    val shareDialog: ShareDialog by shareDialogLazy

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun logout(context: SettingUiF) {
            val defValue = false
            YSPUtil.getPrefs("user").edit().putBoolean("login_status", defValue).apply()
            ARouter.getInstance().build("/main/uia")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
    }
}
