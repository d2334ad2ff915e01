/*
 * Gson-mapped reply to a contact update: an "ok" flag, optional error text, nullable attribute
 * info read from the "attributes" key, and a nullable contact.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class UpdateContactResultBody(
    @SerializedName("ok")                   val ok: Boolean,
    @SerializedName("error")                val error: String?,
    @SerializedName("attributes")           val attributesInfo: ContactAttributesInfo?,
    @SerializedName("contact")              val contact: ContactResultBody?
) : BaseResultBody()
