/*
 * Serializable set of map-screen options in which every field has a default, so
 * MapFragmentArguments() gives normal mode, a resend button, no ids and no heading.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import java.io.Serializable

data class MapFragmentArguments(
    val mode: MapFragmentMode = MapFragmentMode.NORMAL,
    val subMode: MapFragmentSubMode? = null,
    val buttonType: MapSelectionButtonType = MapSelectionButtonType.RESEND,
    val shipmentId: String? = null,
    val postOfficeId: String? = null,
    val withHeading: Boolean = false
) : Serializable
