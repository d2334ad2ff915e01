/*
 * Parcel change types, each tied to a fixed string code.
 */
package sk.rentano.slovenskaposta.data.models

enum class ParcelChange(val code: String) {
    REDIRECT_ADDRESS("PNA"),
    REDIRECT_POST("PNP"),
    REDIRECT_BBOX("PNB"),

    PROLONG("POL"),
    REPEAT("OD"),

    CHANGE_DAY("ZDD"),
    CHANGE_TIME("DVCO");

    companion object {

        /**
         * Linear search over entries; an unknown code returns null rather than throwing.
         */
        fun fromCode(code: String): ParcelChange? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
