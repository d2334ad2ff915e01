/*
 * Tracks whether the user's email and phone are verified and whether the user closed the banner,
 * and derives which shipments banner to show from that. The companion helpers check a list of
 * AutoTrackModel rows for an email or phone entry by its type code.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable
import sk.rentano.slovenskaposta.data.payloads.AutoTrackType
import sk.rentano.slovenskaposta.database.models.AutoTrackModel
import sk.rentano.slovenskaposta.widgets.shipments.shipments.ShipmentsBannerView

data class AutoTrack(
    var verifiedEmail: Boolean = false,
    var verifiedPhone: Boolean = false,
    var closedByUser: Boolean = false
) : Serializable {
    private val isUnverified: Boolean
        get() {
            return !verifiedEmail && !verifiedPhone
        }

    /**
     * Gives null once the banner was closed or both channels are verified. ALL must be checked
     * first: email false and phone false gives ALL, while email true and phone false gives
     * PHONE_NUMBER.
     */
    val bannerType: ShipmentsBannerView.BannerType?
        get() {
            return if (!closedByUser) {
                when {
                    this.isUnverified -> ShipmentsBannerView.BannerType.ALL
                    !verifiedEmail -> ShipmentsBannerView.BannerType.EMAIL
                    !verifiedPhone -> ShipmentsBannerView.BannerType.PHONE_NUMBER
                    else -> null
                }
            } else null
        }

    companion object {
        /**
         * True if any item has the email type code; an empty list gives false.
         */
        fun hasEmailItem(items: List<AutoTrackModel>): Boolean {
            return items.find {
                it.type == AutoTrackType.EMAIL.code
            } != null
        }

        fun hasPhoneItem(items: List<AutoTrackModel>): Boolean {
            return items.find {
                it.type == AutoTrackType.PHONE.code
            } != null
        }
    }
}
