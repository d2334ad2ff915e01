/*
 * Holds one post office record that Gson fills from the JSON keys named in @SerializedName. It is
 * Serializable, so the whole record can be written out and read back as one object.
 */
package sk.rentano.slovenskaposta.data.resultBodies

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The Kotlin types mark id, name, gps and the address fields as non-null, but Gson sets fields
 * without Kotlin's null checks, so a missing key can still leave them null. The key oh fills
 * opening hours, and course_departures_temp holds a list of temporary departure entries.
 */
data class PostOfficeResultBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("gps")
    val gps: List<Double>,
    @SerializedName("street")
    val street: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("phones")
    val phones: List<String>?,
    @SerializedName("services")
    val services: List<String>?,
    @SerializedName("oh")
    val oh: OpeningHoursResultBody?,
    @SerializedName("course_departures")
    val courseDepartures: CourseDeparturesResultBody?,
    @SerializedName("course_departures_temp")
    val courseDeparturesTemporary: List<CourseDeparturesTemporaryResultBody>?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("delivery_city")
    val deliveryCity: String?
) : Serializable
