/*
 * Predicate that keeps only banners whose adPos equals the string "0".
 */
package app.home.action

import com.fendelix.lib.banner.bean.BannerB

class BannerPosFilter : (BannerB) -> Boolean {
    override fun invoke(it: BannerB): Boolean {
        return it.adPos == "0"
    }
}
