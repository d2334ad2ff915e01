/*
 * Holds the format and the starting label position as one Serializable navigation argument.
 */
package sk.rentano.slovenskaposta.screens.addressLabel.fragments.selectPosition

import java.io.Serializable
import sk.rentano.slovenskaposta.data.resultBodies.EphDocumentFormat

data class SelectPositionFragmentArguments(
    val ephDocumentFormat: EphDocumentFormat,
    val selectedPosition: Int
) : Serializable
