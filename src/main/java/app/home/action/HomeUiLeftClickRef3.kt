/*
 * Click callback that passes the clicked View unchanged to HomeUiF.onMenuItemClick and returns
 * Unit.
 */
package app.home.action

import android.view.View
import com.fendelix.mainuser.HomeUiF

/**
 * 对 HomeUiF.leftClick 的函数引用。
 */
class HomeUiLeftClickRef3(
    private val homeUi: HomeUiF
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        homeUi.onMenuItemClick(view)
    }
}
