/*
 * Lists the info dialogs, each with an optional icon and its title and description texts. No entry
 * passes a button text, so every one keeps the platform OK default.
 */
package sk.rentano.slovenskaposta.dialogs.info

import sk.rentano.slovenskaposta.R

/**
 * Texts are string resource ids; a null iconRes shows the dialog without an image.
 */
enum class InfoDialogType(
    val iconRes: Int?,
    val titleRes: Int,
    val descriptionRes: Int,
    val buttonTextRes: Int = android.R.string.ok
) {
    REQUEST_SENT_SUCCESS(R.drawable.ic_shield_check, R.string.info_request_sent_success_title, R.string.info_request_sent_success_description),
    /**
     * Uses the generic something_went_wrong title together with an error description.
     */
    REQUEST_SENT_ERROR(R.drawable.ic_hand_stop_main_blue, R.string.something_went_wrong, R.string.info_request_sent_error_description),
    ALL_CONSENTS(R.drawable.ic_info_circle_main_blue, R.string.info_all_consents_title, R.string.info_all_consents_description),
    ALL_DOCUMENTS(R.drawable.ic_info_circle_main_blue, R.string.info_all_documents_title, R.string.info_all_documents_description),
    REFUSED_REPRESENTATION(R.drawable.ic_shield_check, R.string.RefuseRepresentationTitle, R.string.RefuseRepresentationMessage),
    SHIPMENT_REJECTED(R.drawable.ic_shield_check, R.string.customs_procedure_rejected_title, R.string.info_shipment_rejected_description),
    /**
     * The two attachment limit entries pass a null icon and share one title.
     */
    FILE_EXCEEDED_SIZE(null, R.string.info_attachment_title, R.string.customsProcedureDocuments_fileSizeExceeded),
    FILES_EXCEEDED_MAX_COUNT(null, R.string.info_attachment_title, R.string.customsProcedureDocuments_filesCountExceeded),
}
