/*
 * Drives the shipments list from two lists: allItems is the unfiltered source, and the inherited
 * items list is what is shown. setAllItems fills both, and filter rebuilds items from allItems.
 * The banner and loading helpers edit only items, so a later filter call drops their changes.
 * Every change redraws all rows with notifyDataSetChanged.
 */
package app.shipments.adapter

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.FilterItemEnum
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ShipmentState
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.screens.main.adapters.ShipmentsAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.empty.EmptyView
import sk.rentano.slovenskaposta.widgets.shipments.shipments.ShipmentsBannerView

@SuppressLint("NotifyDataSetChanged")
class ShipmentsAdapter(handler: ShipmentsRowHandler) : BaseListAdapter<ShipmentsAdapter.ShipmentListItem, ShipmentsRowHandler, ShipmentsAdapterRowType>(handler) {

    /**
     * Kept so that filter can call onScrollToTop on the handler passed in.
     */
    private val handler4 = handler

    /**
     * Only setAllItems writes this list, and it is the sole input to filter.
     */
    private val allItems = mutableListOf<ShipmentListItem>()

    /**
     * Only received and sent items pass ids; a received item also passes its order as longId,
     * while banner, empty and loading rows keep both null.
     */
    sealed class ShipmentListItem(val stringId: String? = null, val longId: Long? = null) {

        class EmptyItem(val emptyType: EmptyView.EmptyType) : ShipmentListItem()
        class ReceivedShipmentItem(val shipmentModel: Shipment, val postOffice: PostOffice?) : ShipmentListItem(shipmentModel.id, shipmentModel.order)
        class SentShipmentItem(val ephShipment: EphShipmentResultBody, val postOffice: PostOffice?) : ShipmentListItem(ephShipment.id)

        class LoadingItem(val timestamp: Long) : ShipmentListItem()
        class BannerItem(val bannerType: ShipmentsBannerView.BannerType) : ShipmentListItem()
    }

    override fun getRowTypes(): Array<ShipmentsAdapterRowType> = ShipmentsAdapterRowType.values()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        val type = when (item) {
            is ShipmentListItem.ReceivedShipmentItem -> ShipmentsAdapterRowType.RECEIVED_SHIPMENT
            is ShipmentListItem.SentShipmentItem -> ShipmentsAdapterRowType.SENT_SHIPMENT
            is ShipmentListItem.EmptyItem -> ShipmentsAdapterRowType.EMPTY
            is ShipmentListItem.BannerItem -> ShipmentsAdapterRowType.BANNER
            is ShipmentListItem.LoadingItem -> ShipmentsAdapterRowType.SENT_SHIPMENTS_LOADING
        }

        // values() lists constants in declaration order, so this ordinal is the type's index in
        // the array from getRowTypes.
        return type.ordinal
    }

    /**
     * Replaces only the visible list and leaves allItems untouched.
     */
    fun setItems(newItems: MutableList<ShipmentListItem>) {
        this.items.clear()
        this.items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * State filters keep every non-received row (sent, empty, banner, loading) and test only
     * received shipments. For example, with IN_TRANSIT, a received item whose state code maps to
     * nothing is dropped, because the null safe call fails the == true check.
     */
    fun filter(activeFilter: FilterItemEnum, text: String) {
        val filteredItems = mutableListOf<ShipmentListItem>()
        when (activeFilter) {
            FilterItemEnum.ALL -> filteredItems.addAll(allItems)
            FilterItemEnum.IN_TRANSIT -> filteredItems.addAll(allItems.filter {
                it !is ShipmentListItem.ReceivedShipmentItem || ShipmentState.fromCode(it.shipmentModel.state?.state)?.isInTransit == true
            })

            FilterItemEnum.RETAINED -> filteredItems.addAll(allItems.filter {
                it !is ShipmentListItem.ReceivedShipmentItem || ShipmentState.fromCode(it.shipmentModel.state?.state)?.isRetained == true
            })

            FilterItemEnum.DELIVERED -> filteredItems.addAll(allItems.filter {
                it !is ShipmentListItem.ReceivedShipmentItem || ShipmentState.fromCode(it.shipmentModel.state?.state)?.isDelivered == true
            })

            else -> {}
        }

        // The query is normalized once here, then every received shipment is checked against it
        // through matches.
        val query = TextHelper.normalizeForSearch(text)
        val anotherFilteredItems = filteredItems.filter {
            it !is ShipmentListItem.ReceivedShipmentItem || it.shipmentModel.matches(query)
        }
        this.setItems(anotherFilteredItems.toMutableList())

        // Runs after every filter call, even when the visible list did not change.
        handler4.onScrollToTop()
    }

    /**
     * Only the first banner found is removed; when there is none, the method returns without
     * notifying.
     */
    fun removeBanner() {
        // remove banner if exists
        val banner = items.firstOrNull { it is ShipmentListItem.BannerItem }
        if (banner != null) {
            items.remove(banner)
            notifyDataSetChanged()
        }
    }

    /**
     * Only the last loading row is removed, and newItems always go at the end of the list,
     * whatever position the loading row held.
     */
    fun addItemsReplacingLoading(newItems: MutableList<ShipmentListItem>) {
        // replace loading with items
        val loading = items.lastOrNull { it is ShipmentListItem.LoadingItem }
        if (loading != null) {
            items.remove(loading)
        }

        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun insertLoadingItem(index: Int, timestamp: Long) {
        // An index equal to size appends, and a larger index is ignored without error; a negative
        // index passes this check and makes add throw.
        if (index <= items.size) {
            items.add(index, ShipmentListItem.LoadingItem(timestamp))
            notifyDataSetChanged()
        }
    }

    /**
     * Shows nothing unless a received shipment is visible; otherwise it replaces the first
     * existing banner so that a single one sits at position 0.
     */
    fun showBanner(bannerType: ShipmentsBannerView.BannerType) {
        // add banner (if there is a received shipment)
        if (items.any { it is ShipmentListItem.ReceivedShipmentItem }) {
            // remove old banner if exists
            val banner = items.firstOrNull { it is ShipmentListItem.BannerItem }
            if (banner != null) {
                items.remove(banner)
            }
            items.add(0, ShipmentListItem.BannerItem(bannerType))

            notifyDataSetChanged()
        }
    }

    /**
     * Both lists get their own copy of newItems, so clearing one later does not empty the other.
     */
    fun setAllItems(newItems: MutableList<ShipmentListItem>) {
        allItems.clear()
        allItems.addAll(newItems)
        this.setItems(newItems)
    }
}
