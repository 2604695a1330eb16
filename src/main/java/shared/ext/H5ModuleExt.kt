package shared.ext

/**
 * The H5 module a page path names: its folder under "www/" ("packagesList" of
 * "www/packagesList/cardIndex.html"); a module name stays as it is. The server (updateHtml) and the
 * recorded versions know a module by this name.
 */
fun String.toModuleName(): String = substringAfter("www/").substringBefore("/")

/**
 * Whether this page path (or module) names an H5 module, whose pages the app fetches from the
 * server instead of shipping them: every named module is.
 */
fun String.isRemoteUrl(): Boolean = toModuleName().isNotEmpty()
