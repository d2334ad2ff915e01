/*
 * Holds four account links read by Gson from the snake_case keys in the annotations; only
 * removeUrl may be null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetAccountAuthResultBody(
    @SerializedName("signin_url") val signinUrl: String,
    @SerializedName("signup_url") val signupUrl: String,
    @SerializedName("account_url") val accountUrl: String,
    @SerializedName("remove_url") val removeUrl: String?
) : BaseResultBody()
