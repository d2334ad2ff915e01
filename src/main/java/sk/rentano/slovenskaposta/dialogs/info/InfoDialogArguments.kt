/*
 * Serializable dialog payload: the info type plus an optional replacement description.
 */
package sk.rentano.slovenskaposta.dialogs.info

import java.io.Serializable

data class InfoDialogArguments(val type: InfoDialogType, val optionalDescription: String? = null) :
    Serializable
