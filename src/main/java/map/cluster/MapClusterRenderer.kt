package map.cluster

import B2.f_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log

import androidx.annotation.DrawableRes

import com.google.android.gms.maps.model.LatLng

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.MarkerType

class MapClusterRenderer(
    private val context: Context,
    map: D1.c_2,
    clusterManager: z2.c_2<MapClusterItem>
) : f_2<MapClusterItem>(context, map, clusterManager) {

    private val iconFactory: G2.b_2 = G2.b_2(context)

    private fun createClusterBitmap(text: String, @DrawableRes icon: Int): F1.b_2 {
        val marker = BitmapFactory.decodeResource(context.resources, icon)
        // Same size and config as the decoded marker, so the label coordinates below line up with
        // it.
        val bitmap = Bitmap.createBitmap(marker.width, marker.height, marker.config)
        val paint = Paint()
        paint.color = Color.BLACK
        // Shrinks 2 per extra character: "7" gets 24, "123" gets 20.
        paint.textSize = 24f - (text.length - 1) * 2

        val canvas =  Canvas(bitmap)
        // The marker is drawn first so the label ends up on top of it.
        canvas.drawBitmap(marker, 0f, 0f, paint)

        val bound = Rect()
        paint.getTextBounds(text, 0, text.length, bound)

        canvas.drawText(
            text,
            ((marker.width - bound.width()) / 2).toFloat(),
            ((marker.height + bound.height()) / 2).toFloat(),
            paint
        )

        return F1.c_2.a(bitmap)
    }

    override fun V(cluster: z2.a_2<MapClusterItem>, markerOptions: F1.e_2) {
        val icon = F1.c_2.a(iconFactory.c())
        markerOptions.y(icon)
    }

    override fun Y(cluster: z2.a_2<MapClusterItem>, marker: F1.d_2) {
        // If decoding or drawing throws, the error is logged and f is not called on the marker.
        try {
            val icon = createClusterBitmap(
                cluster.c().size.toString(),
                R.drawable.ic_shipment_delivered_placeholder
            )
            marker.f(icon)
        } catch (ex: Exception) {
            Log.e("CLUSTERRENDERED", ex.message ?: "")
        }
    }

    override fun b0(markerCollection: z2.a_2<MapClusterItem>): Boolean {
        // True only when a() is above 5; 5 or less gives false.
        return markerCollection.a() > 5
    }

    override fun U(item: MapClusterItem, markerOptions: F1.e_2) {
        val icon = F1.c_2.a(iconFactory.c())
        markerOptions.y(icon)
        markerOptions.C(
            LatLng(
                item.postOffice.gps?.lat ?: 0.0,
                item.postOffice.gps?.lng ?: 0.0
            )
        )
    }

    override fun W(item: MapClusterItem, marker: F1.d_2) {
        try {
            val resource =
                when (item.markerType) {
                    MarkerType.POST -> R.drawable.post
                    MarkerType.BBOX -> R.drawable.branch
                    MarkerType.POINT -> R.drawable.bomat
                }
            marker.f(F1.c_2.b(resource))
            marker.i(item)
        } catch (ex: Exception) {
            Log.i("MapClusterRendered", ex.message ?: "")
        }
    }
}
