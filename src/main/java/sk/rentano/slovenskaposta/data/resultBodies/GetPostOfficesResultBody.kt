/*
 * Gson reads the JSON "offices" array into this response's list of post offices.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetPostOfficesResultBody(
    @SerializedName("offices")
    val offices: List<PostOfficeResultBody>
) : BaseResultBody()
