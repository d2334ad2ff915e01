/*
 * Holds one post office's details as a serializable value, built either from its fields or from a
 * stored PostOfficeModel. Computed properties derive the display name and address on every read.
 * distance and searchedAt are the only mutable fields and start as null.
 */
package sk.rentano.slovenskaposta.data.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel

data class PostOffice(
    val id: String,
    val name: String,
    val nameSearch: String,
    val type: String,
    val gps: GPS?,
    val street: String,
    val streetSearch: String,
    val city: String,
    val citySearch: String,
    val zip: String,
    val phones: List<String>,
    val services: List<String>,
    val oh: OpeningHours?,
    val courseDepartures: CourseDeparturesResultBody?,
    val courseDeparturesTemporary: List<CourseDeparturesTemporaryResultBody>?,
    val note: String?,
    val noteSearch: String?,
    var distance: Double? = null,
    var searchedAt: Long? = null,
    val deliveryCity: String? = null

) : Serializable {

    /**
     * Copies the model field by field. gps is always built from the model's coordinates, so it is
     * never null here. oh is null when the model has none.
     */
    constructor(postOfficeModel: PostOfficeModel) : this(
        id = postOfficeModel.id,
        name = postOfficeModel.name,
        nameSearch = postOfficeModel.nameSearch,
        type = postOfficeModel.type,
        gps = GPS(postOfficeModel.gpsLat, postOfficeModel.gpsLng),
        street = postOfficeModel.street,
        streetSearch = postOfficeModel.streetSearch,
        city = postOfficeModel.city,
        citySearch = postOfficeModel.citySearch,
        zip = postOfficeModel.zip,
        phones = postOfficeModel.phones,
        services = postOfficeModel.services,
        oh = postOfficeModel.oh?.let { OpeningHours(it) },
        courseDepartures = postOfficeModel.courseDepartures,
        courseDeparturesTemporary = postOfficeModel.courseDeparturesTemporary,
        note = postOfficeModel.note,
        noteSearch = postOfficeModel.noteSearch,
        deliveryCity = postOfficeModel.deliveryCity
    )

    val openingHours: OpeningHours?
        get() = oh

    /**
     * Builds a new CourseDepartures on each call from the regular and temporary departures, either
     * of which may be null.
     */
    fun buildCourseDepartures():CourseDepartures = CourseDepartures(courseDepartures, courseDeparturesTemporary)

    /**
     * Example: name "Main" with note "Closed" gives "Main - Closed"; a null or blank note leaves
     * just the name.
     */
    val displayName: String
        get() = if (note.isNullOrBlank()) name else "$name - ${this.note}"

    /**
     * Empty parts are dropped before joining with ", ", so an empty street yields only the city.
     */
    val address: String
        get() = arrayOf(street, city).filter { it.isNotEmpty() }.joinToString()

}
