/*
 * Converts a resources response body into lookup tables that the rest of the data layer can read.
 * Each code list becomes a table that maps a code to a value holding Slovak and English text. The
 * service structure becomes an ordered dashboard list and an ordered category map. Slot sizes and
 * the dashboard defaults are copied in as well. All filling happens once, in the constructor.
 * Optional sections (read with ?.) that are null leave their table empty.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.BboxSlotResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody

/**
 * Because the class implements Serializable, the runtime value of every field must also be
 * serializable, or Java serialization of an instance fails.
 */
class Resources(getResourcesResultBody: GetResourcesResultBody) : Serializable {

    /**
     * Keyed by the Slovak list's keys, so it holds only codes the Slovak list contains. A code
     * that appears only in the English list is dropped.
     */
    val countries = LocalizedList()
    val parcelCategories = LocalizedList()
    val parcelEvents = LocalizedList()
    val parcelMessages = LocalizedList()
    val parcelServices = LocalizedList()
    val parcelStates = LocalizedList()
    val vsServices = LocalizedList()
    val vsServicesNote = LocalizedList()
    val vsServiceCategories = LocalizedList()
    /**
     * A LinkedHashMap keeps the categories in the order the response lists them. A repeated
     * category replaces its service list but keeps its first position.
     */
    val vsServiceCategoriesStructure = LinkedHashMap<String, List<String>>()
    /**
     * Filled in response order with one item per structure dashboard entry, so duplicate entries
     * are kept.
     */
    val dashboardStructure = ArrayList<TakeTicketItem>()
    val ephParcelSize = LocalizedList()
    val ephParcelDelivery = LocalizedList()
    val ephError = LocalizedList()
    val ephPaymentType = LocalizedList()
    val ephParcelHintTitle = LocalizedList()
    val ephParcelHintText = LocalizedList()
    val ephClaimState = LocalizedList()
    val ephClaimAgenda = LocalizedList()
    val ephClaimHint = LocalizedList()
    val bboxSlotSizesLocalizations = LocalizedList()

    /**
     * Starts empty and stays empty when the response has no slot sizes. Only the constructor can
     * assign it.
     */
    var bboxSlotSizes: Map<String, BboxSlotResultBody> = mapOf()
        private set
    /**
     * Gets its SK and EN entries at the end of init, or none if the response has no dashboard
     * section.
     */
    val dashboard = LocalizedDashboard()

    // Each code list pairs the Slovak text with its English counterpart, falling back to "" when missing.
    init {
        // Example: for a key present in the Slovak country list but absent from the English one,
        // the value holds the Slovak text under the SK code and "" under EN. The table ends with
        // exactly as many entries as the Slovak list has.
        getResourcesResultBody.codelists.sk.country.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.country[entry.key] ?: ""
                countries[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.parcelCategory.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.parcelCategory[entry.key] ?: ""
                parcelCategories[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.parcelEvent.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.parcelEvent[entry.key] ?: ""
                parcelEvents[entry.key] = value
            }
        }

        // Optional list: if the Slovak parcelMessage list is null, the whole block is skipped and
        // parcelMessages stays empty, even when English entries exist. If only the English list is
        // null, every English text becomes "".
        getResourcesResultBody.codelists.sk.parcelMessage?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.parcelMessage?.get(entry.key) ?: ""
                parcelMessages[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.parcelService.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.parcelService[entry.key] ?: ""
                parcelServices[entry.key] = value
            }
        }

        // Same optional pattern as parcelMessage. parcelStates stays empty when the Slovak list is
        // missing.
        getResourcesResultBody.codelists.sk.parcelState?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.parcelState?.get(entry.key) ?: ""
                parcelStates[entry.key] = value
            }
        }


        getResourcesResultBody.codelists.sk.vsService.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.vsService[entry.key] ?: ""
                vsServices[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.vsServiceNote.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.vsServiceNote[entry.key] ?: ""
                vsServicesNote[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.vsServiceCategory.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.vsServiceCategory[entry.key] ?: ""
                vsServiceCategories[entry.key] = value
            }
        }

        // Unlike the code lists, this section carries no language pairs and is read as non-null
        // without a safe call.
        getResourcesResultBody.vsServicesStructure.run {

            // Inside run, dashboard resolves to the response structure's own list, because the
            // receiver's member shadows this class's dashboard field. That field is left untouched
            // here.
            for(dashboardItem in dashboard) {
                dashboardStructure.add(TakeTicketItem(dashboardItem.icon, dashboardItem.service))
            }

            // Each category maps to its services list as given. If categories contains a category
            // twice, the later services win.
            for(categoryItem in categories) {
                vsServiceCategoriesStructure[categoryItem.category] = categoryItem.services
            }
        }

        // This and the following eph blocks repeat the optional pattern: a null Slovak list leaves
        // the table empty, and a null English list yields "" texts.
        getResourcesResultBody.codelists.sk.ephParcelSize?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephParcelSize?.get(entry.key) ?: ""
                ephParcelSize[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephParcelDelivery?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephParcelDelivery?.get(entry.key) ?: ""
                ephParcelDelivery[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephError?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephError?.get(entry.key) ?: ""
                ephError[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephPaymentType?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephPaymentType?.get(entry.key) ?: ""
                ephPaymentType[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephParcelHintTitle?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephParcelHintTitle?.get(entry.key) ?: ""
                ephParcelHintTitle[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephParcelHintText?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephParcelHintText?.get(entry.key) ?: ""
                ephParcelHintText[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephClaimState?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephClaimState?.get(entry.key) ?: ""
                ephClaimState[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephClaimAgenda?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephClaimAgenda?.get(entry.key) ?: ""
                ephClaimAgenda[entry.key] = value
            }
        }

        getResourcesResultBody.codelists.sk.ephClaimHint?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value
                value[Language.EN.code] = getResourcesResultBody.codelists.en.ephClaimHint?.get(entry.key) ?: ""
                ephClaimHint[entry.key] = value
            }
        }

        // Slot labels already carry both languages, so this block consults no English code list
        // and applies no "" fallback.
        getResourcesResultBody.bboxSlotSizes?.run {
            for(entry in entries) {
                val value = LocalizedValue()
                value[Language.SK.code] = entry.value.label.sk
                value[Language.EN.code] = entry.value.label.en
                bboxSlotSizesLocalizations[entry.key] = value
            }
            // Here this is the response's own map, so bboxSlotSizes holds the same reference
            // rather than a copy.
            bboxSlotSizes = this
        }

        // default and url belong to the response's dashboard section. Each has sk and en variants,
        // and the variants for one language are paired into a single value.
        getResourcesResultBody.dashboard?.run {
            val dashboardDefaultSK = LocalizedDashboardValue(`default`.sk, url.sk)
            val dashboardDefaultEN = LocalizedDashboardValue(`default`.en, url.en)

            dashboard.apply {
                put(Language.SK.code, dashboardDefaultSK)
                put(Language.EN.code, dashboardDefaultEN)
            }
        }
    }
}
