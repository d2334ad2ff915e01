/*
 * Serializable, so the alert type and optional description can travel in a Bundle.
 */
package sk.rentano.slovenskaposta.dialogs.customAlert

import java.io.Serializable

data class CustomAlertDialogArguments(
    val type: CustomAlertDialogType,
    val optionalDescription: String? = null
) : Serializable
