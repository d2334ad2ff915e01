/*
 * Gson response for a post search, with a success flag and found posts.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

/**
 * posts is nullable, so callers must handle null.
 */
data class SearchEphPostResultBody(
    @SerializedName("ok")
    val ok: Boolean,
    @SerializedName("posts")
    val posts: List<EphPostResultBody>?
): BaseResultBody()
