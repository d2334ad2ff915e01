package sk.rentano.slovenskaposta.screens.newShipment.fragments.properties

import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Properties

/**
 * Written with putSerializable under "parameters", so Properties must be serializable too.
 */
data class PropertiesFragmentArguments(
    val properties: Properties
) : Serializable
