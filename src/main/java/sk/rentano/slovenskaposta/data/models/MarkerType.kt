/*
 * Maps a post office type code to one of three marker kinds. Codes are compared against the BBOX
 * and POINT post office type codes, and any other string, including an empty one, falls back to
 * POST.
 */
package sk.rentano.slovenskaposta.data.models

import sk.rentano.slovenskaposta.database.models.PostOfficeType

enum class MarkerType {
    POST,
    BBOX,
    POINT;

    companion object MarkerTypeFactory {
        fun fromCode(type: String): MarkerType {
            return if (type == PostOfficeType.BBOX.code)
                BBOX
            else if (type == PostOfficeType.POINT.code)
                POINT
            else
                POST
        }
    }
}
