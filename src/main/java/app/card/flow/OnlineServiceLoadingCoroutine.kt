package app.card.flow

suspend fun onlineServiceLoadingCoroutine(x: MainAgentPresenter) {
    // Only sets the page's loading state to false; no request is made here.
    x.page.loading(false)
}
