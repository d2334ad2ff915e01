/*
 * Gson maps the JSON "ok" field to a Boolean; extends BaseResultBody.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class DeleteContactResultBody(
        @SerializedName("ok")
        val ok: Boolean
) : BaseResultBody()
