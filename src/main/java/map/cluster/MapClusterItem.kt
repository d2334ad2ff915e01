/*
 * Wraps a post office and its marker type as a map cluster item. Its position comes from the
 * office's gps, and a missing gps or coordinate gives 0.0. Identity comes only from postOffice.id,
 * so two items for the same office are equal even if their marker types differ.
 */
package map.cluster

import com.google.android.gms.maps.model.LatLng

import sk.rentano.slovenskaposta.data.models.MarkerType
import sk.rentano.slovenskaposta.data.models.PostOffice

import com.google.maps.android.clustering.ClusterItem

class MapClusterItem(
    val markerType: MarkerType,
    val postOffice: PostOffice
) : ClusterItem {
    override fun getPosition(): LatLng =
        LatLng(
            postOffice.gps?.lat ?: 0.0,
            postOffice.gps?.lng ?: 0.0
        )

    override fun getTitle(): String? {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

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

    /**
     * Hashing the same id that equals compares keeps the two consistent for hash-based
     * collections.
     */
    override fun hashCode(): Int {
        var result = postOffice.id.hashCode()
        return result
    }

    override fun getZIndex(): Float? {
        return null
    }
}
