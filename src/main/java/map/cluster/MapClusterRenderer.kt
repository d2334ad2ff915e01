/*
 * Draws the map's clusters and single markers for a ClusterManager of MapClusterItem, and treats
 * any group of more than five items as a cluster. When a marker is first built, it gets a plain
 * IconGenerator icon. The update callbacks then replace that icon with a count bitmap for a
 * cluster or a drawable chosen by markerType for a single item. Errors thrown in either update are
 * logged.
 */
package map.cluster

import com.google.maps.android.clustering.view.DefaultClusterRenderer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log

import androidx.annotation.DrawableRes

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.MarkerType

class MapClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<MapClusterItem>
) : DefaultClusterRenderer<MapClusterItem>(context, map, clusterManager) {

    private val iconFactory: IconGenerator = IconGenerator(context)

    /**
     * Decodes the drawable, copies it into a new bitmap of the same size and config, and draws the
     * text in black over it.
     */
    private fun createClusterBitmap(text: String, @DrawableRes icon: Int): BitmapDescriptor {
        val marker = BitmapFactory.decodeResource(context.resources, icon)
        val bitmap = Bitmap.createBitmap(marker.width, marker.height, marker.config)
        val paint = Paint()
        paint.color = Color.BLACK
        // Text shrinks by 2 for each extra character: "7" gets 24, "12" gets 22, "150" gets 20.
        paint.textSize = 24f - (text.length - 1) * 2

        val canvas =  Canvas(bitmap)
        canvas.drawBitmap(marker, 0f, 0f, paint)

        val bound = Rect()
        paint.getTextBounds(text, 0, text.length, bound)

        // x centres the measured text width, and y puts the baseline half the text height below
        // the middle, using integer division before toFloat. For a 100x100 marker and 30x20
        // bounds, x = 35 and y = 60.
        canvas.drawText(
            text,
            ((marker.width - bound.width()) / 2).toFloat(),
            ((marker.height + bound.height()) / 2).toFloat(),
            paint
        )

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<MapClusterItem>, markerOptions: MarkerOptions) {
        val icon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
        markerOptions.icon(icon)
    }

    override fun onClusterUpdated(cluster: Cluster<MapClusterItem>, marker: Marker) {
        // If decoding or drawing throws, the error is logged and setIcon is not called on the marker.
        try {
            // The label is the cluster's item count, for example "12" for twelve offices.
            val icon = createClusterBitmap(
                cluster.items.size.toString(),
                R.drawable.ic_shipment_delivered_placeholder
            )
            marker.setIcon(icon)
        } catch (ex: Exception) {
            Log.e("CLUSTERRENDERED", ex.message ?: "")
        }
    }

    override fun shouldRenderAsCluster(markerCollection: Cluster<MapClusterItem>): Boolean {
        // True only when size is above 5; 5 or less gives false.
        return markerCollection.size > 5
    }

    /**
     * Uses the same 0.0 rule as MapClusterItem.getPosition for a missing latitude or longitude.
     */
    override fun onBeforeClusterItemRendered(item: MapClusterItem, markerOptions: MarkerOptions) {
        val icon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
        markerOptions.icon(icon)
        markerOptions.position(
            LatLng(
                item.postOffice.gps?.lat ?: 0.0,
                item.postOffice.gps?.lng ?: 0.0
            )
        )
    }

    override fun onClusterItemUpdated(item: MapClusterItem, marker: Marker) {
        try {
            val resource =
                when (item.markerType) {
                    MarkerType.POST -> R.drawable.post
                    MarkerType.BBOX -> R.drawable.branch
                    MarkerType.POINT -> R.drawable.bomat
                }
            marker.setIcon(BitmapDescriptorFactory.fromResource(resource))
            // The tag lets code that holds only the Marker get back to its MapClusterItem and post
            // office.
            marker.tag = item
        } catch (ex: Exception) {
            Log.i("MapClusterRendered", ex.message ?: "")
        }
    }
}
