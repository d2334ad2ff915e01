/*
 * Callbacks from the take-ticket rows: a chosen service code, or a reload.
 */
package taketicket

interface TakeTicketHandler {
    fun onServiceSelected(serviceCode: String)

    fun refreshServices()
}
