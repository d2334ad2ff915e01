/*
 * Groups the code lists by language, pairing the Slovak "sk" and English "en" sets from one JSON
 * object.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetResourcesCodelistsResultBody(
    @SerializedName("sk")
    val sk: GetResourcesCodelistResultBody,
    @SerializedName("en")
    val en: GetResourcesCodelistResultBody
) : Serializable
