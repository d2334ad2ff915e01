/*
 * Gson response carrying the "ok" flag, the "email_verified" flag and an optional error.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class VerifyEmailResultBody(
    @SerializedName("ok") val ok: Boolean,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("error") val error: String?
): BaseResultBody() {

}
