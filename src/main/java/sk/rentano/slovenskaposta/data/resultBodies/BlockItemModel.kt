/*
 * Holds one item of a content block, with Gson mapping JSON keys such as banner_image_url to its
 * fields; every field is nullable, so a missing key is left null.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockItemModel(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("banner_image_url")
    val bannerImageUrl: String?,
    @SerializedName("banner_link")
    val bannerLink: String?,
    @SerializedName("cover_image_url")
    val coverImageUrl: String?,
    @SerializedName("content_url")
    val contentUrl: String?
) : Serializable
