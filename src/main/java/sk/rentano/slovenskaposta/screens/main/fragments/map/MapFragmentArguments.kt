package sk.rentano.slovenskaposta.screens.main.fragments.map

import java.io.Serializable

/**
 * Every field has a default, so MapFragmentArguments() opens the map in NORMAL mode with RESEND
 * selection.
 */
data class MapFragmentArguments(
    val mapFragmentMode: MapFragmentMode = MapFragmentMode.NORMAL,
    val mapFragmentSubMode: MapFragmentSubMode? = null,
    val mapSelectionButtonType: MapSelectionButtonType = MapSelectionButtonType.RESEND,
    val shipmentId: String? = null,
    val postOfficeId: String? = null,
    val withHeading: Boolean = false
) : Serializable
