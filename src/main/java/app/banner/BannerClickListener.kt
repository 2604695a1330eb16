/*
 * Routes a tap on a banner item to a screen chosen by the item's adType. Type 1 opens a web page
 * from the item's url, while types 2 and 3 build a fragment by reflection from the class name held
 * in that url and fill its arguments from the item's data. Every screen is pushed from the
 * activity's current top fragment with start(fragment, 1). Reflection or cast failures become a
 * toast of the exception message, and unknown types show a toast naming the type.
 */
package app.banner

import android.os.Bundle
import androidx.core.os.bundleOf
import com.fendelix.lib.banner.bean.BannerB
import com.fendelix.lib.web.BaseWebUIF
import com.youth.banner.listener.OnBannerListener
import com.fenmerix.ui.base.load.LoadHeadBarUIF
import app.util.showToast
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

class BannerClickListener(private val activity: SupportActivity) : OnBannerListener<BannerB> {

    override fun OnBannerClick(data: BannerB, position: Int) {
        when {
            // Type 0 ignores the click.
            data.adType == 0 -> {

            }
            data.adType == 1 -> {
                (activity.topFragment as SupportFragment).start(BaseWebUIF.create(data.adItem.url), 1)
            }
            data.adType == 2 -> {
                try {
                    // Needs a public no-argument constructor, otherwise the call throws and the
                    // catch below shows its message.
                    val fragment = Class.forName(data.adItem.url).newInstance()
                    if (fragment is BaseWebUIF) {
                        // A web screen gets only the "url" entry, passed under the same key.
                        val url = data.adItem.data["url"].asString
                        fragment.arguments = bundleOf("url" to url)
                        (activity.topFragment as SupportFragment).start(fragment, 1)
                    } else {
                        // A class that is not a SupportFragment throws ClassCastException here,
                        // which the catch turns into a toast.
                        val fragment = fragment as SupportFragment
                        val bundle = Bundle()
                        // Each data entry is copied as a string under its own key, so the target
                        // fragment reads its arguments by the keys the banner supplies.
                        for (key in data.adItem.data.keySet()) {
                            bundle.putString(key, data.adItem.data[key].asString)
                        }
                        fragment.arguments = bundle
                        (activity.topFragment as SupportFragment).start(fragment, 1)
                    }
                } catch (e: Exception) {
                    showToast(e.message)
                }
            }
            data.adType == 3 -> {
                try {
                    val fragment = Class.forName(data.adItem.url).newInstance()
                    if (fragment is LoadHeadBarUIF) {
                        // The "path" entry is handed over under the "url" argument key, together
                        // with "title".
                        val path = data.adItem.data["path"].asString
                        val title = data.adItem.data["title"].asString
                        fragment.arguments = bundleOf("title" to title,
                                "url" to path)
                        (activity.topFragment as SupportFragment).start(fragment, 1)
                    } else {
                        // A class outside LoadHeadBarUIF is not opened, and the toast names the
                        // class.
                        showToast("不是H5BaseUIF基类${data.adItem.url}")
                    }
                } catch (e: Exception) {
                    showToast(e.message)
                }
            }
            else -> {
                showToast("未定义${data.adType}")
            }
        }
    }

}
