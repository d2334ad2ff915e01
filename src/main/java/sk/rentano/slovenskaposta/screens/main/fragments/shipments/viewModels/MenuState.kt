/*
 * Keeps the shipments screen's menu state: the signed-in account, the selected tab, and one flag
 * per tab saying whether that tab shows its empty view. computeEmptyType picks the empty-view
 * variant from the login state and the tab. hasShipmentsInTab reads only the flag of the current
 * tab. Equality and hashing cover all four fields, so two separate instances with the same values
 * compare equal.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.shipments.viewModels

import java.io.Serializable
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.widgets.common.empty.EmptyView.EmptyType
import sk.rentano.slovenskaposta.widgets.tabMenu.TabMenu

class MenuState(

  var userAccount: UserAccount?,
  var tabMenu: TabMenu,
  var showReceivedShipmentsEmpty: Boolean,
  var showSentShipmentsEmpty: Boolean
) : Serializable {

  /**
   * The default state is logged out on the LEFT tab, with neither tab marked empty.
   */
  companion object {
    fun createDefault(): MenuState {
      return MenuState(null, TabMenu.LEFT, false, false)
    }
  }

  /**
   * For example, a null account on RIGHT gives EMPTY_NOT_LOGGED_SENT_SHIPMENTS. Each when covers
   * both TabMenu values with no else branch, so a new tab value would have to be handled here.
   */
  fun computeEmptyType(): EmptyType {
    if (userAccount == null) {
      return when (tabMenu) {
        TabMenu.LEFT -> EmptyType.EMPTY_NOT_LOGGED_RECEIVED_SHIPMENTS
        TabMenu.RIGHT -> EmptyType.EMPTY_NOT_LOGGED_SENT_SHIPMENTS
      }
    }

    return when (tabMenu) {
      TabMenu.LEFT -> EmptyType.EMPTY_LOGGED_RECEIVED_SHIPMENTS
      TabMenu.RIGHT -> EmptyType.EMPTY_LOGGED_SENT_SHIPMENTS
    }
  }

  /**
   * For example, with RIGHT selected, showSentShipmentsEmpty true and showReceivedShipmentsEmpty
   * false, this returns false, because the other tab's flag is ignored.
   */
  fun hasShipmentsInTab(): Boolean {
    return tabMenu == TabMenu.LEFT && !showReceivedShipmentsEmpty ||
        tabMenu == TabMenu.RIGHT && !showSentShipmentsEmpty
  }

  /**
   * All fields are var, so changing a state after it is stored in a hashed collection changes its
   * hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MenuState) return false

    if (userAccount != other.userAccount) return false
    if (tabMenu != other.tabMenu) return false
    if (showReceivedShipmentsEmpty != other.showReceivedShipmentsEmpty) return false
    if (showSentShipmentsEmpty != other.showSentShipmentsEmpty) return false

    return true
  }

  override fun hashCode(): Int {
    // A null account contributes 0 to the hash.
    var result = userAccount?.hashCode() ?: 0
    result = 31 * result + tabMenu.hashCode()
    result = 31 * result + showReceivedShipmentsEmpty.hashCode()
    result = 31 * result + showSentShipmentsEmpty.hashCode()
    return result
  }

  override fun toString(): String {
    return "MenuState(userAccount=$userAccount, tabMenu=$tabMenu, showReceivedShipmentsEmpty=$showReceivedShipmentsEmpty, showSentShipmentsEmpty=$showSentShipmentsEmpty)"
  }
}
