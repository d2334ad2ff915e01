package map.cluster

import com.google.android.gms.maps.model.LatLng

import sk.rentano.slovenskaposta.data.models.MarkerType
import sk.rentano.slovenskaposta.data.models.PostOffice

import z2.b_2

class MapClusterItem(
    val markerType: MarkerType,
    val postOffice: PostOffice
) : b_2 {
    /**
     * A post office without gps, or with a null lat or lng, is placed at 0.0 for that coordinate.
     */
    override fun getPosition(): LatLng =
        LatLng(
            postOffice.gps?.lat ?: 0.0,
            postOffice.gps?.lng ?: 0.0
        )

    override fun getTitle(): String? {
        return ""
    }

    override fun b(): String {
        return ""
    }

    /**
     * Two items are equal when their post offices share an id, whatever their markerType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as MapClusterItem
        if (postOffice.id != other.postOffice.id)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = postOffice.hashCode()
        return result
    }

    override fun a(): Float? {
        return null
    }
}
