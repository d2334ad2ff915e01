/*
 * Describes one content block parsed by Gson: a type string, an optional title and optional
 * BlockItemModel items.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockModel(
    @SerializedName("type")
    val type: String,
    @SerializedName("block_title")
    val blockTitle: String?,
    @SerializedName("items")
    val items: List<BlockItemModel>?
) : Serializable
