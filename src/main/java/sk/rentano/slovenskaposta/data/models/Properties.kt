/*
 * Mutable weight and size settings; every measurement is null until set, and weight switching is
 * allowed by default.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

data class Properties(
        var isWeightEnabled: Boolean = false,
        var weight: Double? = null,
        var isAllowedWeightSwitch: Boolean = true,
        var isSizeEnabled: Boolean = false,
        var length: Double? = null,
        var width: Double? = null,
        var depth: Double? = null) : Serializable
