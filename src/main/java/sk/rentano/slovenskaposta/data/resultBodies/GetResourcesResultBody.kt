/*
 * Maps the resources response from JSON, nesting the per-language code lists and the service
 * structure. The slot sizes and dashboard are nullable, so their keys may be absent.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

data class GetResourcesResultBody(
    @SerializedName("codelists")
    val codelists: GetResourcesCodelistsResultBody,
    @SerializedName("vs_services_structure")
    val vsServicesStructure: VsServicesStructureResultBody,
    @SerializedName("bbox_slot_sizes")
    val bboxSlotSizes: HashMap<String, BboxSlotResultBody>?,
    @SerializedName("dashboard")
    val dashboard: DashboardResultBody?
) : BaseResultBody()
