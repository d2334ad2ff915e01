/*
 * Maps a code string to its enum entry; a null or unknown code yields null.
 */
package sk.rentano.slovenskaposta.database.models

enum class PostOfficeType(val code: String) {
    BBOX("pt"),
    POINT("point");

    companion object {
        fun getPostOfficeTypeByCode(code: String?) = PostOfficeType.entries.find { it.code == code }
    }
}
