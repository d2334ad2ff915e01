/*
 * Holds the dashboard blocks, read by Gson from the JSON key blocks.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetDashboardResultBody(
        @SerializedName("blocks") val blocks: List<BlockModel>
) : BaseResultBody()
