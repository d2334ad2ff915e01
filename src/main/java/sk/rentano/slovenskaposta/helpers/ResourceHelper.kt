package sk.rentano.slovenskaposta.helpers

import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.EphPaymentType
import sk.rentano.slovenskaposta.data.models.ReclamationAgenda
import sk.rentano.slovenskaposta.data.resultBodies.BboxSlotResultBody

/**
 * Keyed by agenda id. Returns an empty map, not null, when resources or ephClaimAgenda2 are not
 * loaded.
 */
fun getReclamationAgencies(): Map<String, ReclamationAgenda> {
    val resources = PostaApplication.getResources()
    val reclamationMap = resources?.ephClaimAgenda2?.let {
        it.map { item ->
            ReclamationAgenda(
                id = item.key,
                name = item.value.currentText,
            )
        }
    }

    return reclamationMap?.associateByTo(HashMap()) { it.id } ?: HashMap()
}

fun getRegionName(regionCode: String?): String? {
    return PostaApplication.getResources()?.parcelMessages?.get(regionCode)?.currentText
}

fun getBboxSlot(slotKey: String): BboxSlotResultBody? {
    val resources = PostaApplication.getResources()
    return resources?.bboxSlotSizes?.get(slotKey)
}

fun getSlotLabel(slotKey: String): String? {
    val resources = PostaApplication.getResources()
    return resources?.bboxSlotSizesLocalizations?.get(slotKey)?.currentText
}

/**
 * Falls back to "" when resources or the code are missing. getCategoryNames does the same lookup
 * but returns null instead.
 */
fun getCategoryName(categoryCode: String): String {
    return PostaApplication.getResources()?.parcelCategories?.get(categoryCode)?.currentText
        ?: ""
}

fun getCountryName(countryCode: String): String? {
    return PostaApplication.getResources()?.countries?.get(countryCode)?.currentText
}

fun getAgencyName(agencyCode: String?): String? {
    return PostaApplication.getResources()?.ephClaimAgenda2?.get(agencyCode)?.currentText
}

/**
 * Keys without a localized text are skipped, so the result can be shorter than keys and indexes
 * may not line up. A null list gives an empty result.
 */
fun getLocalizedNames(keys: List<String>?): List<String> {
    val localizedNames = mutableListOf<String>()
    val resources = PostaApplication.getResources()

    keys?.forEach { key ->
        val claimType = resources?.ephClaimHint2?.get(key)
        claimType?.currentText?.let {
            localizedNames.add(it)
        }
    }
    return localizedNames
}

fun getLocalizedText(key: String?): String? {
    val value = PostaApplication.getResources()?.ephClaimState2?.get(key)
    return value?.currentText
}

/**
 * Falls back to the raw error code, so a non-null string is always returned.
 */
fun getErrorMessage(errorCode: String): String {
    return PostaApplication.getResources()?.ephError2?.get(errorCode)?.currentText ?: errorCode
}

fun getDeliveryName(deliveryCode: String): String {
    return PostaApplication.getResources()?.ephParcelDelivery2?.get(deliveryCode)?.currentText ?: ""
}

fun getDescription(key: String?): String? {
    return PostaApplication.getResources()?.ephParcelHintText2?.get(key)?.currentText
}

fun getTitle(key: String?): String? {
    return PostaApplication.getResources()?.ephParcelHintTitle2?.get(key)?.currentText
}

fun getSizeName(sizeCode: String): String {
    return PostaApplication.getResources()?.ephParcelSize2?.get(sizeCode)?.currentText ?: ""
}

fun getPaymentTypeName(paymentTypeCode: String): String? {
    return PostaApplication.getResources()?.ephPaymentType2?.get(paymentTypeCode)?.currentText
}

fun getCategoryNames(key: String?): String? {
    return PostaApplication.getResources()?.parcelCategories?.get(key)?.currentText
}

fun getEventName(eventCode: String): String? {
    return PostaApplication.getResources()?.parcelEvents?.get(eventCode)?.currentText
}

/**
 * A null code looks up the "noinfo" entry instead of a null key.
 */
fun getInfoText(infoCode: String?): String? {
    return PostaApplication.getResources()?.parcelStates?.get(infoCode ?: "noinfo")?.currentText
}

/**
 * True only when both OL and H have localized names. Unloaded resources make it false.
 */
fun isEphPaymentAvailable(): Boolean {
    val cashPayOnDelivery =  getPaymentTypeName(EphPaymentType.OL.jsonName) != null
    val cardPayOnDelivery = getPaymentTypeName(EphPaymentType.H.jsonName) != null

    return cashPayOnDelivery && cardPayOnDelivery
}
