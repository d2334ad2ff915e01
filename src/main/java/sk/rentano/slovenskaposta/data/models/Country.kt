/*
 * Supported countries with their codes; isSlovakCode compares a raw code with SK.
 */
package sk.rentano.slovenskaposta.data.models

enum class Country(val countryCode: String) {
    SK("SK"),
    CZ("CZ");

    companion object {
        fun isSlovakCode(code: String?): Boolean {
            return SK.countryCode == code
        }
    }
}
