/*
 * ReclamationAttributes nested under the attributes key; equals and hashCode come from the data
 * class.
 */
package sk.rentano.slovenskaposta.data.payloads

import com.google.gson.annotations.SerializedName

data class ValidateReclamationPayload(
    @SerializedName("attributes")
    private val attributes: ReclamationAttributes
) : BasePayload()
