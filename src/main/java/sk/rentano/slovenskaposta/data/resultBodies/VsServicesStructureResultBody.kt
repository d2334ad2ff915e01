/*
 * Dashboard and category item lists, kept Serializable so the whole structure can go through Java
 * serialization.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VsServicesStructureResultBody (
    @SerializedName("dashboard") val dashboard: List<DashboardItemResultBody>,
    @SerializedName("categories") val categories: List<CategoryItemResultBody>
): Serializable
