/*
 * Pairs an optional error string with the ticket the service returned.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class GetTicketResultBody (
    val error: String?,
    val ticket: TicketResultBody,
) : BaseResultBody()
