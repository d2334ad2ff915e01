/*
 * Contact validation reply: an "ok" flag plus nullable attribute info read from the "attributes"
 * key, with no error text field.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class ValidateContactResultBody(
    @SerializedName("ok")                   val ok: Boolean,
    @SerializedName("attributes")           val attributesInfo: ContactAttributesInfo?
) : BaseResultBody()
