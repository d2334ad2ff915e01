/*
 * Reports contact creation as an ok flag, an optional error, attribute info read from the
 * "attributes" key, and the resulting contact.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class CreateContactResultBody (
    @SerializedName("ok")
    val ok: Boolean,

    @SerializedName("error")
    val error: String?,

    @SerializedName("attributes")
    val attributesInfo: ContactAttributesInfo?,

    @SerializedName("contact")
    val contact: ContactResultBody?
) : BaseResultBody()
