/*
 * Same shape as CreateContactPayload: ContactAttributes nested under the attributes key.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class UpdateContactPayload(
    @SerializedName("attributes")
    private val attributes: ContactAttributes
) : BasePayload()
