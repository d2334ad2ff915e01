/*
 * Ticket status reply in which only "office_id" is renamed; every other JSON key matches its
 * property name.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class TicketResultBody(
    val state: String,
    @SerializedName("office_id") val officeId: String?,
    val service: String?,
    val number: String?,
    val position: Int?
) : BaseResultBody()
