/*
 * Arguments of the progress dialog, naming which progress type it shows.
 */
package sk.rentano.slovenskaposta.dialogs.progress

import java.io.Serializable

data class ProgressDialogArguments(val type: ProgressDialogType) : Serializable
