/*
 * Gson fills this waiting response with occupancy entries keyed by string, offered services and a
 * nullable called count.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * Equality compares services by array reference, not contents.
 */
data class GetPostOfficeWaitingsResultBody(
    val occupancy: HashMap<String, GetPostOfficeWaitingsOccupancyItemResultBody>,
    val services: Array<String>,
    @SerializedName("customers_called")
    val customersCalled: Int?
) : BaseResultBody()
