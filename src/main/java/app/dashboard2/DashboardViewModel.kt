/*
 * Keeps a shared dashboard content model up to date from three observed sources and rebuilds the
 * dashboard display model from it. The dashboard request fills the block layout. Shipments grouped
 * by state are sorted, wrapped with their post office, and posted to an internal LiveData. That
 * LiveData's observer writes them into the content and calls notifyChanged. A display model exists
 * only after blocks have been set, either by the request or by initializeBlocks.
 */
package app.dashboard2

import androidx.lifecycle.MutableLiveData
import app.base.ContentViewModel
import app.requests.DashboardApi
import app.requests.ShipmentRequests
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.models.ShipmentWithPost
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.content.models.DashboardContentModel
import sk.rentano.slovenskaposta.screens.main.fragments.dashboard.content.models.DashboardModel
import util.comparison.compareNullable

class DashboardViewModel(private val content: DashboardContentModel) :
    ContentViewModel<DashboardContentModel, DashboardModel>(content) {


    /**
     * Holds shipments that are already sorted and wrapped; postValue hands them on later, so the
     * content is only changed inside onBlocksUpdated.
     */
    private val blocks: MutableLiveData<List<DashboardBlockShipment>?> = MutableLiveData()

    /**
     * Content counts as present once blocks is non-null, even when the list is empty.
     */
    override fun hasContent(): Boolean = content.blocks != null

    override fun observeSources() {

        liveData.addSource(DashboardApi.getDashboard(), this::onDashboardLoaded)
        liveData.addSource(ShipmentRequests.observeShipmentsByState(), this::onShipmentsLoaded)
        liveData.addSource(blocks, this::onBlocksUpdated)
    }

    /**
     * Returns null until blocks are set; afterwards it pairs them with whatever block shipments
     * have arrived so far, possibly none.
     */
    override fun buildDetailModel(): DashboardModel? {
        return content.blocks?.let {
            DashboardModel(
                blocks = it,
                dashboardShipments = this@DashboardViewModel.content.dashboardBlockShipments
            )
        }
    }

    fun initializeBlocks(blocks: List<BlockModel>) {
        // Only seeds blocks when none exist yet, so an empty list is replaced but blocks already
        // loaded from the dashboard request are kept.
        if (content.blocks.isNullOrEmpty()) {
            content.blocks = blocks
            notifyChanged()
        }
    }

    /**
     * The parameter is the database DashboardModel, written fully qualified because the imported
     * DashboardModel is a different type; a null value leaves the current blocks untouched.
     */
    private fun onDashboardLoaded(dashboard: sk.rentano.slovenskaposta.database.models.DashboardModel?) {
        if (dashboard != null) {
            content.blocks = dashboard.blocks
            notifyChanged()
        }
    }

    private fun onShipmentsLoaded(shipments: List<ShipmentWithPost>) {
        val sortedShipments = sortShipments(shipments)
        val blockShipments = arrayListOf<DashboardBlockShipment>()

        sortedShipments.forEach {
            val shipment = Shipment(it.shipment)
            // A shipment without a post office keeps a null postOffice rather than being dropped.
            val postOffice = it.postOffice?.let {
                PostOffice(it)
            }

            blockShipments.add(DashboardBlockShipment(
                shipment = shipment,
                postOffice = postOffice
            ))
        }


        // postValue delivers asynchronously, so onBlocksUpdated runs afterwards with the latest
        // list.
        blocks.postValue(blockShipments)
    }

    private fun onBlocksUpdated(blocks: List<DashboardBlockShipment>?) {

        // A null list is stored as an empty list, so the display model never receives null
        // shipments.
        content.dashboardBlockShipments = blocks ?: listOf()
        notifyChanged()
    }

    // Shipments with an order come first, sorted by order; the rest follow, sorted by id.
    private fun sortShipments(shipments: List<ShipmentWithPost?>): List<ShipmentWithPost> {
        // Null entries are dropped before splitting on whether order is set.
        val (wOrder, woOrder) = shipments.filterNotNull().partition { it.shipment.order != null }
        // Example: orders 3 and 1 with no-order ids b and a give order 1, order 3, then a, b.
        val order = wOrder.sortedWith { o1, o2 -> compareNullable(o1.shipment.order, o2.shipment.order) }.toList()
        val id = woOrder.sortedWith { o1, o2 -> compareNullable(o1.shipment.id, o2.shipment.id) }.toList();

        return order + id
    }
}
