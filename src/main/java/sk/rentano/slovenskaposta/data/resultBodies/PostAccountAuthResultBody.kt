/*
 * Parses an auth response into BaseResultBody's subtype, where account and error are both
 * nullable.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class PostAccountAuthResultBody(
    @SerializedName("account") val account: AccountResultBody?,
    @SerializedName("error") val error: String?
) : BaseResultBody()
