/*
 * Turns a post office result body into a serializable model that keeps the raw fields next to
 * normalized copies for searching. Name, city and note each get a normalized twin, while
 * streetSearch merges street, city and note into one word string. Null phone and service lists
 * become empty lists, and GPS coordinates are read from a two-element array. The table and key
 * constants sit in the companion object beside the model.
 */
package sk.rentano.slovenskaposta.database.models

import java.io.Serializable

import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CourseDeparturesTemporaryResultBody
import sk.rentano.slovenskaposta.data.resultBodies.OpeningHoursResultBody
import sk.rentano.slovenskaposta.data.resultBodies.PostOfficeResultBody
import sk.rentano.slovenskaposta.helpers.TextHelper

class PostOfficeModel(
    val id: String,
    val name: String,
    val nameSearch: String,
    val type: String,
    val gpsLat: Double,
    val gpsLng: Double,
    val street: String,
    val streetSearch: String,
    val city: String,
    val citySearch: String,
    val zip: String,
    val phones: List<String>,
    val services: List<String>,
    val oh: OpeningHoursResultBody?,
    val courseDepartures: CourseDeparturesResultBody?,
    val courseDeparturesTemporary: List<CourseDeparturesTemporaryResultBody>?,
    val note: String?,
    val noteSearch: String?,
    val deliveryCity: String?
) : Serializable {
    constructor(postOffice: PostOfficeResultBody) : this(
        id = postOffice.id,
        name = postOffice.name,
        nameSearch = TextHelper.normalizeForSearch(postOffice.name),
        type = postOffice.type,
        gpsLat = (postOffice.gps[0] as Number).toDouble(),
        gpsLng = (postOffice.gps[1] as Number).toDouble(),
        street = postOffice.street,
        streetSearch = TextHelper.splitSearchWords(
            TextHelper.normalizeForSearch(postOffice.street)
                    + " "
                    + TextHelper.normalizeForSearch(postOffice.city)
                    + " "
                    + (postOffice.note?.let { TextHelper.normalizeForSearch(it) } ?: "")
        )
            .joinToString(" "),
        city = postOffice.city,
        citySearch = TextHelper.normalizeForSearch(postOffice.city),
        zip = postOffice.zip,
        phones = postOffice.phones ?: listOf(),
        services = postOffice.services ?: listOf(),
        oh = postOffice.oh,
        courseDepartures = postOffice.courseDepartures,
        courseDeparturesTemporary = postOffice.courseDeparturesTemporary,
        note = postOffice.note,
        noteSearch = postOffice.note?.let { TextHelper.normalizeForSearch(it) },
        deliveryCity = postOffice.deliveryCity
    )

    /**
     * Display name: for name "Center" and note "Mall" it gives "Center - Mall". A null or blank
     * note gives just "Center".
     */
    val postOfficeName: String
        get() {
            return if (note.isNullOrBlank()) name else (name + " - " + note)
        }

    companion object {
        const val TABLE_NAME = "postoffice"
        const val PRIMARY_KEY = "id"
    }
}
