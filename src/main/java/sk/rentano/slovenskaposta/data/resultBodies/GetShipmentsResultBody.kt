package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

/**
 * holds list of parcels and metadata (for paging)
 */
data class GetShipmentsResultBody (
    @SerializedName("cursor")
    val cursor: String?,

    @SerializedName("more")
    val more: Boolean?,

    @SerializedName("parcels")
    val parcels: List<ParcelResultBody>,

    @SerializedName("error")
    val error: String?,
) : BaseResultBody()
