/*
 * Clears the screen's loader and stores bean.ydBody.list in screen.countryList, so the list is set
 * before showCountry(personNum) runs.
 */
package app.card.flow

import app.net.bean.ListBean
import com.fendelix.open.card.bean.CountryB
import com.fenmerix.network.model.BaseBean

suspend fun PersonNumCountryResult.invoke(bean: BaseBean<ListBean<CountryB>>) {
    owner.screen.loadRemoveAll()
    //解析国家信息
    owner.screen.countryList = bean.ydBody.list
    owner.screen.showCountry(owner.personNum)
}
