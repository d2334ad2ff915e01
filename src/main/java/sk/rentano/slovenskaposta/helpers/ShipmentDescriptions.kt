/*
 * Builds human-readable text for shipments and for delivery or expiry dates. Both describe
 * functions append, in order, category, piece count, service texts, a bracketed list of weight,
 * cash on delivery and insurance, the sender's short name, the barcode and the tracking URL.
 * Category and service texts are looked up in PostaApplication.resources, and entries not found
 * are skipped. The two date functions turn a whole-day difference into a localized pattern and
 * format it with that day count.
 */
package sk.rentano.slovenskaposta.helpers

import android.content.Context
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Shipment
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.EphShipmentResultBody

object ShipmentDescriptions {

fun describeEphShipment(shipment: EphShipmentResultBody, context: Context): String {
    val sb = StringBuilder()

    val category = PostaApplication.resources?.parcelCategories?.get(shipment.category)?.currentText
    sb.append(category ?: "")

    // toInt drops any fraction, and the count is written directly before the pieces string with no
    // space.
    shipment.parts?.toInt()?.let { parts ->
        sb.append(", ").append("$parts${context.getString(R.string.shipment_pieces)}")
    }

    val services = shipment.services
    if (services != null) {
        for (id in services) {
            val serviceText = PostaApplication.resources?.parcelServices?.get(id)
                ?.currentText
            serviceText?.let {
                sb.append(", ").append(it)
            }
        }
    }

    // The bracket appears only if at least one item is present. Items always follow the order
    // weight, cash on delivery, insurance, joined by commas.
    if (shipment.weight != null || shipment.insurance != null || shipment.cod != null) {
        val list = mutableListOf<String>()
        shipment.weight?.let {
            list.add("${formatDecimal(it.toDouble())} ${context.getString(R.string.shipment_kg)}")
        }
        shipment.cod?.let {
            // Unlike insurance here and cash on delivery in describeShipment, this amount goes
            // through formatAmount with the context instead of formatDecimal plus currencySymbol.
            list.add("${context.getString(R.string.shipment_cod)} ${formatAmount(it.amount, context)}")
        }
        shipment.insurance?.let {
            list.add("${context.getString(R.string.shipment_insurance)} ${formatDecimal(it.amount)} ${currencySymbol(it.currency)}")
        }
        if (list.isNotEmpty()) {
            sb.append(" (")
                .append(list.joinToString(", "))
                .append(")")
        }
    }
    shipment.sender?.let {
        val senderName = it.toContactResultBody(ContactKind.SENDER).contactNameShortVersion
        sb.append(" ${context.getString(R.string.shipment_from)} $senderName.")
    }
    // The barcode line is added only when a barcode is present, whereas describeShipment always
    // adds one.
    shipment.barcode?.let {
        sb.append("\n")
            .append("${context.getString(R.string.shipment_barcode)} $it")
    }

    shipment.trackUrl?.let {
        sb.append("\n").append(it)
    }

    return sb.toString()
}

fun estimatedDeliveryText(context: Context, estimatedDelivery: List<Int>): String {
    val edToday = Calendar.getInstance()
    // The difference runs from now to the end of the delivery day, and toDays truncates. At 10:00,
    // delivery today is about 14 hours away and gives 0 (today), while the day after tomorrow is
    // about 62 hours away and gives 2 (nearly).
    val edDeliveryTime = DateUtils.toEndOfDayCalendar(estimatedDelivery).timeInMillis
    val millisDiff = edDeliveryTime - edToday.timeInMillis
    val days = TimeUnit.MILLISECONDS.toDays(millisDiff)

    val pattern = when {
        // For a past date the pattern is empty, so String.format returns an empty string.
        millisDiff < 0 -> ""
        days == 0L -> context.getString(R.string.shipment_est_delivery_today)
        days == 1L -> context.getString(R.string.shipment_est_delivery_tomorrow)
        days in 2..4 -> context.getString(R.string.shipment_est_delivery_nearly)
        else /* days >= 5*/-> context.getString(R.string.shipment_est_delivery_late)
    }

    return String.format(pattern, days)
}

fun validUntilText(context: Context, till: List<Int>): String {
    val edToday = DateTime()
    val expirationDateTime = DateUtils.toDateTime(till).millis
    val millisDiff = expirationDateTime - edToday.millis
    // The day count is shifted by one so an expiry later today reads as 1. An expiry 5 hours away
    // gives 0 + 1 = 1 (today); 30 hours away gives 1 + 1 = 2 (tomorrow).
    val days = TimeUnit.MILLISECONDS.toDays(millisDiff).plus(1L)

    val pattern = when {
        millisDiff < 0L -> {
            ""
        }
        days == 1L -> {
            context.getString(R.string.shipment_valid_until_today)
        }
        days == 2L -> {
            context.getString(R.string.shipment_valid_until_tomorrow)
        }
        // Shifted counts 3 and 4 use the "few" pattern, and 5 or more use the "many" pattern.
        days in 3L..4L -> {
            context.getString(R.string.shipment_valid_until_days_few)
        }
        else/* days >= 5L*/ -> {
            context.getString(R.string.shipment_valid_until_days_many)
        }
    }

    // The pattern receives the shifted count, not the raw day difference.
    return String.format(pattern, days)
}

fun describeShipment(shipment: Shipment, context: Context): String {
    val sb = StringBuilder()
    shipment.category?.let {
        val category = PostaApplication.resources?.parcelCategories?.get(it)?.currentText
        sb.append(category ?: "")
    }

    shipment.parts?.let { parts ->
        sb.append(", ").append("${parts.toInt()}${context.getString(R.string.shipment_pieces)}")
    }

    shipment.services?.let { services ->
        for (id in services) {
            val serviceText = PostaApplication.resources?.parcelServices?.get(id)?.currentText
            serviceText?.let {
                sb.append(", ").append(it)
            }
        }
    }

    if (shipment.weight != null || shipment.insurance != null || shipment.cod != null) {
        val tag = mutableListOf<String>()
        shipment.weight?.let {
            tag.add("${formatDecimal(it.toDouble())} ${context.getString(R.string.shipment_kg)}")
        }
        shipment.cod?.let {
            tag.add("${context.getString(R.string.shipment_cod)} ${formatDecimal(it.amount)} ${currencySymbol(it.currency)}")
        }
        shipment.insurance?.let {
            tag.add("${context.getString(R.string.shipment_insurance)} ${formatDecimal(it.amount)} ${currencySymbol(it.currency)}")
        }
        if (tag.isNotEmpty()) {
            sb.append(" (")
                .append(tag.joinToString(", "))
                .append(")")
        }
    }

    shipment.sender?.let {
        sb.append(" ${context.getString(R.string.shipment_from)} ${it.toContactResultBody(ContactKind.SENDER).contactNameShortVersion}.")
    }

    // The newline is added only when something precedes it, so a shipment with no other details
    // starts directly with the barcode line.
    if (sb.isNotEmpty()) {
        sb.append("\n")
    }
    sb.append("${context.getString(R.string.shipment_barcode)} ${shipment.barcode}")

    shipment.trackUrl?.let {
        sb.append("\n").append(it)
    }

    return sb.toString()
}
}
