/*
 * Carries ticket-creation output as a ticket, an error string, or both null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

data class CreateTicketResultBody(
    val ticket: TicketResultBody?,
    val error: String?
) : BaseResultBody()
