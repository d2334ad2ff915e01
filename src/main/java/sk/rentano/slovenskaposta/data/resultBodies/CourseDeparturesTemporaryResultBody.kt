/*
 * Holds a temporary departures schedule together with its validity window, which arrives as
 * integer date lists and is turned into Joda DateTime bounds.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.joda.time.DateTime

data class CourseDeparturesTemporaryResultBody (
    @SerializedName("days")
    val days: CourseDeparturesResultBody,

    @SerializedName("valid_from")
    val validFrom: List<Int>,

    @SerializedName("valid_till")
    val validTill: List<Int>
) : Serializable {

    /**
     * Indexes 0, 1 and 2 are read as year, month and day, so a list with fewer than three items
     * throws.
     */
    fun toValidFromDateTime() = DateTime(validFrom[0], validFrom[1], validFrom[2], 0, 0, 0)

    /**
     * The time of 23:59:59 makes the upper bound take in the whole final day.
     */
    fun toValidTillDateTime() = DateTime(validTill[0], validTill[1], validTill[2], 23, 59, 59)
}
