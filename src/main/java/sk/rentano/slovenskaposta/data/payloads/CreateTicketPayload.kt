/*
 * Holds an office id, which Gson writes under the key office_id, and a service string, and
 * compares instances by value through equals and hashCode.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

class CreateTicketPayload(@SerializedName("office_id") private val officeId: String, private val service: String) : BasePayload() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateTicketPayload) return false

        if (officeId != other.officeId) return false
        if (service != other.service) return false

        return true
    }

    /**
     * Example: officeId "a" (hash 97) and service "b" (hash 98) give 31*97+98 = 3105.
     */
    override fun hashCode(): Int {
        var result = officeId.hashCode()
        result = 31 * result + service.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateTicketPayload(officeId=$officeId, service=$service)"
    }

}
