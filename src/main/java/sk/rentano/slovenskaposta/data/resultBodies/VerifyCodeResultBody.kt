/*
 * Gson response body that holds just the "ok" flag.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class VerifyCodeResultBody(
    @SerializedName("ok") val ok: Boolean
): BaseResultBody()
