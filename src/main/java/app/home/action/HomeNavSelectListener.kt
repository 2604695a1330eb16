/*
 * Maps bottom-navigation selections to pages of the host UI's view_pager. menu_home goes to page 0
 * and menu_person to page 1, with the switch made without smooth scrolling. Returning true marks
 * the item as selected; any other item returns false and leaves the pager unchanged.
 */
package app.home.action

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fendelix.mainuser.HomeUiF
import com.fendelix.mainuser.R
import com.fenmerix.ui.view.MyViewPager

class HomeNavSelectListener(private val homeUi: HomeUiF) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.menu_home ->
                homeUi.requireView().findViewById<MyViewPager>(R.id.view_pager)
                    .setCurrentItem(0, false)
            R.id.menu_person ->
                homeUi.requireView().findViewById<MyViewPager>(R.id.view_pager)
                    .setCurrentItem(1, false)

            else -> return false
        }
        return true

    }
}
