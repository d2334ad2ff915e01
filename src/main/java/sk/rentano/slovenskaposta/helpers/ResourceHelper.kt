/*
 * Looks up localized labels in the resources object held by PostaApplication. Each function reads
 * one map in that object by code and returns the entry's currentText, so results depend on
 * resources having been loaded first. When resources, the map or the key is missing, most
 * functions return null; a few fall back instead: an empty string for category, delivery and size
 * names, the code itself for error messages, an empty map for agencies and an empty list for
 * localized names.
 */
package sk.rentano.slovenskaposta.helpers

import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.resultBodies.BboxSlotResultBody

object ResourceHelper {

/**
 * Keyed by agenda id. Returns an empty map, not null, when resources or ephClaimAgenda are not
 * loaded.
 */
fun getReclamationAgencies(): Map<String, ReclamationAgenda> {
    val resources = PostaApplication.resources
    val reclamationMap = resources?.ephClaimAgenda?.let {
        // Each entry becomes a ReclamationAgenda with the map key as id and the current text as
        // text.
        it.map { item ->
            ReclamationAgenda(
                id = item.key,
                text = item.value.currentText,
            )
        }
    }

    // The ids come from map keys, so each id appears once in the result.
    return reclamationMap?.associateByTo(HashMap()) { it.id } ?: HashMap()
}

fun getRegionName(regionCode: String?): String? {
    return PostaApplication.resources?.parcelServices?.get(regionCode)?.currentText
}

fun getBboxSlot(slotKey: String): BboxSlotResultBody? {
    val resources = PostaApplication.resources
    return resources?.bboxSlotSizes?.get(slotKey)
}

fun getSlotLabel(slotKey: String): String? {
    val resources = PostaApplication.resources
    return resources?.bboxSlotSizesLocalizations?.get(slotKey)?.currentText
}

fun getCategoryName(categoryCode: String): String {
    // A missing category gives an empty string, not null.
    return PostaApplication.resources?.parcelCategories?.get(categoryCode)?.currentText
        ?: ""
}

fun getCountryName(countryCode: String): String? {
    return PostaApplication.resources?.countries?.get(countryCode)?.currentText
}

fun getAgencyName(agencyCode: String?): String? {
    return PostaApplication.resources?.ephClaimAgenda?.get(agencyCode)?.currentText
}

fun getLocalizedNames(keys: List<String>?): List<String> {
    val localizedNames = mutableListOf<String>()
    val resources = PostaApplication.resources

    // Keys with no ephClaimHint entry or no text are skipped, so the result can be shorter than
    // keys; null keys give an empty list.
    keys?.forEach { key ->
        val claimType = resources?.ephClaimHint?.get(key)
        claimType?.currentText?.let {
            localizedNames.add(it)
        }
    }
    return localizedNames
}

fun getLocalizedText(key: String?): String? {
    val value = PostaApplication.resources?.ephClaimState?.get(key)
    return value?.currentText
}

fun getErrorMessage(errorCode: String): String {
    // Falling back to the code itself means an unknown error still shows some text.
    return PostaApplication.resources?.ephError?.get(errorCode)?.currentText ?: errorCode
}

fun getDeliveryName(deliveryCode: String): String {
    return PostaApplication.resources?.ephParcelDelivery?.get(deliveryCode)?.currentText ?: ""
}

fun getDescription(key: String?): String? {
    return PostaApplication.resources?.ephParcelHintText?.get(key)?.currentText
}

fun getTitle(key: String?): String? {
    return PostaApplication.resources?.ephParcelHintTitle?.get(key)?.currentText
}

fun getSizeName(sizeCode: String): String {
    return PostaApplication.resources?.ephParcelSize?.get(sizeCode)?.currentText ?: ""
}

fun getPaymentTypeName(paymentTypeCode: String): String? {
    return PostaApplication.resources?.ephPaymentType?.get(paymentTypeCode)?.currentText
}

/**
 * This reads the same map as getCategoryName but keeps null instead of falling back to an empty
 * string.
 */
fun getCategoryNames(key: String?): String? {
    return PostaApplication.resources?.parcelCategories?.get(key)?.currentText
}

fun getEventName(eventCode: String): String? {
    return PostaApplication.resources?.parcelEvents?.get(eventCode)?.currentText
}

fun getInfoText(infoCode: String?): String? {
    // A null code is looked up as the "noinfo" entry.
    return PostaApplication.resources?.parcelStates?.get(infoCode ?: "noinfo")?.currentText
}

fun isEphPaymentAvailable(): Boolean {
    // Both the OL and H payment types need a loaded name; if either is missing the result is
    // false.
    val cashPayOnDelivery =  getPaymentTypeName(EphPaymentType.OL.jsonName) != null
    val cardPayOnDelivery = getPaymentTypeName(EphPaymentType.H.jsonName) != null

    return cashPayOnDelivery && cardPayOnDelivery
}
}
