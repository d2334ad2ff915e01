/*
 * Gson maps the JSON "reception_slots" array onto this response's list of slot entries.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetPostOfficeBBoxSlotsResultBody(
    @SerializedName("reception_slots")
    val receptionSlots: List<BboxReceptionSlot>
) : BaseResultBody()
