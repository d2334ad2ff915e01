package app.dashboard

/**
 * Receives the taps of the dashboard rows.
 */
interface DashboardHandler {
    fun onShipmentClick(shipmentId: String)

    fun onNotificationsClick()

    fun onUrlClick(url: String)

    fun onLinkClick(url: String)

    fun onRetry()
}
