package common.base.widget.tab

/** An item that gives a tab its title. */
open class TabItem {
    var tabTitle: String = ""
}
