/*
 * Lists the alert dialogs the app can show; each entry fixes its title, description and button
 * texts and whether it is cancelable. Entries that pass three texts get no cancel text, and those
 * that do not set cancelable keep the default of true. Titles and button texts are shared across
 * entries where the wording repeats.
 */
package sk.rentano.slovenskaposta.dialogs.customAlert

import sk.rentano.slovenskaposta.R

/**
 * Texts are string resource ids. A null cancelText shows the dialog with its confirm button only.
 */
enum class CustomAlertDialogType(
    val title: Int,
    val description: Int,
    val confirmText: Int,
    val cancelText: Int? = null,
    val cancelable: Boolean = true
) {
    /**
     * The confirm text reuses the account screen's login button string, so both places show the
     * same word.
     */
    LOGIN(R.string.custom_alert_login_title, R.string.custom_alert_login_description, R.string.account_user_login_button_title, R.string.custom_alert_cancel),
    SIGN_OUT(R.string.custom_alert_sign_out_title, R.string.custom_alert_sign_out_description, R.string.custom_alert_sign_out_confirm, R.string.custom_alert_cancel),
    /**
     * The confirm text is the platform's own OK string, not one of the app's resources.
     */
    FORM_ERROR(R.string.validation_error_title, R.string.custom_alert_form_error_description, android.R.string.ok),
    COUNTRY_INFO(R.string.custom_alert_country_info_title, R.string.custom_alert_country_info_description, android.R.string.ok),
    ABROAD_COUNTRY(R.string.custom_alert_abroad_country_title, R.string.custom_alert_abroad_country_description, android.R.string.ok),
    DELETE_CONTACT(R.string.custom_alert_delete_contact_title, R.string.custom_alert_delete_contact_description, R.string.custom_alert_delete_confirm, R.string.custom_alert_cancel),
    /**
     * Continue and cancel texts are shared with PAYMENT_MULTIPLE_ITEMS and
     * LOCATION_GEOFENCING_FOREGROUND_INFO.
     */
    NEW_SHIPMENT_ORDINARY_LETTER(R.string.custom_alert_ordinary_letter_title, R.string.custom_alert_ordinary_letter_description, R.string.continue_button, R.string.custom_alert_cancel),
    PAYMENT_MULTIPLE_ITEMS(R.string.custom_alert_payment_multiple_items_title, R.string.custom_alert_payment_multiple_items_description, R.string.continue_button, R.string.custom_alert_cancel),
    PAYMENT_FAILED(R.string.custom_alert_payment_failed_title, R.string.custom_alert_payment_failed_description, android.R.string.ok),
    /**
     * The named argument sets cancelable to false and leaves cancelText at its null default, so
     * this entry has only an OK button and is not cancelable.
     */
    EPH_SHIPMENT_SEND_FAILED(R.string.something_went_wrong, R.string.custom_alert_shipment_send_failed_description, android.R.string.ok, cancelable = false),
    /**
     * Same as EPH_SHIPMENT_SEND_FAILED: only an OK button, the generic something_went_wrong title,
     * and cancelable false.
     */
    RECLAMATION_FAILED(R.string.something_went_wrong, R.string.custom_alert_reclamation_failed_description, android.R.string.ok, cancelable = false),
    /**
     * Both attachment limit entries share one title and differ only in their description.
     */
    RECLAMATION_FILE_EXCEEDED_SIZE(R.string.custom_alert_attachment_title, R.string.reclamation__file_too_large, android.R.string.ok),
    RECLAMATION_FILES_EXCEEDED_MAX_COUNT(R.string.custom_alert_attachment_title, R.string.reclamation__too_many_files, android.R.string.ok),
    CANCEL_TICKET(R.string.custom_alert_cancel_ticket_title, R.string.custom_alert_cancel_ticket_description, R.string.custom_alert_cancel_ticket_confirm, R.string.custom_alert_cancel),
    TICKET_PROCESSED(R.string.custom_alert_ticket_processed_title, R.string.custom_alert_ticket_processed_description, android.R.string.ok),
    /**
     * The five location entries share one title and differ in description and confirm text: allow
     * for permission requests, continue for the info step, open settings for the settings case.
     */
    LOCATION_MAP_FOREGROUND_PERMISSIONS(R.string.custom_alert_location_title, R.string.custom_alert_location_map_description, R.string.custom_alert_allow, R.string.custom_alert_cancel),
    LOCATION_GEOFENCING_FOREGROUND_INFO(R.string.custom_alert_location_title, R.string.custom_alert_location_geofencing_info_description, R.string.continue_button, R.string.custom_alert_cancel),
    LOCATION_GEOFENCING_FOREGROUND_PERMISSIONS(R.string.custom_alert_location_title, R.string.custom_alert_location_geofencing_description, R.string.custom_alert_allow, R.string.custom_alert_cancel),
    LOCATION_GEOFENCING_BACKGROUND_PERMISSIONS(R.string.custom_alert_location_title, R.string.custom_alert_location_background_description, R.string.custom_alert_allow, R.string.custom_alert_cancel),
    LOCATION_GEOFENCING_BACKGROUND_UPDATE_SETTINGS(R.string.custom_alert_location_title, R.string.custom_alert_location_settings_description, R.string.custom_alert_open_settings, R.string.custom_alert_cancel),
    /**
     * Like the storage entry below, its confirm text is the open-settings string used by
     * LOCATION_GEOFENCING_BACKGROUND_UPDATE_SETTINGS.
     */
    NOTIFICATIONS_PERMISSION_SETTINGS(R.string.custom_alert_notifications_title, R.string.custom_alert_notifications_settings_description, R.string.custom_alert_open_settings, R.string.custom_alert_cancel),
    EXTERNAL_STORAGE_PERMISSION_SETTINGS(R.string.custom_alert_storage_title, R.string.custom_alert_storage_settings_description, R.string.custom_alert_open_settings, R.string.custom_alert_cancel),
}
