/*
 * Converts a BannerB into a new HomeActivityListBean by copying its title, its image and the url
 * of its adItem.
 */
package app.home.action

import com.fendelix.common.bean.HomeActivityListBean
import com.fendelix.lib.banner.bean.BannerB

class BannerToActivityMapper : (BannerB) -> HomeActivityListBean {
    override fun invoke(it: BannerB): HomeActivityListBean {
        val bean = HomeActivityListBean()
        bean.title = it.adTitle
        bean.img = it.actImg
        bean.webUrl = it.adItem.url
        return bean
    }
}
