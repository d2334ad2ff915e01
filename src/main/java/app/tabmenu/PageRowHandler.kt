/*
 * Single callback a page row uses to report the TabMenu switched to.
 */
package app.tabmenu

import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

interface PageRowHandler {
    fun onTabSwitched(tabMenu: TabMenu)
}
