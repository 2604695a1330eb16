/*
 * Passes false to loading on the address info holder's page.
 */
package app.card.flow

suspend fun provinceLoadingCoroutine(p: OpenCardAddressInfoInit) {
    p.page.loading(false)
}
