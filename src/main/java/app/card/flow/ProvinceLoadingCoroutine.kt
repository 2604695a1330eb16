package app.card.flow

suspend fun provinceLoadingCoroutine(p: AddressInfoHolder) {
    // Only sets the page's loading state to false; nothing is fetched here.
    p.page.loading(false)
}
