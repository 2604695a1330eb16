/*
 * onStart step for the home-child request that shows the loading indicator.
 */
package app.home.action

class LoadingCoroutine(
    private val owner: HomeChildRequestBuilder,
) {
    suspend operator fun invoke() {
        //显示加载框
        owner.homeChildUi.loading(true)
    }
}
