/*
 * Rule types the server sends, each with its text code.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class CustomsProcedureRules(val type: String) {
    DOC("doc"),
    POSTAGE_DEFAULT("postage_default");

    companion object {
        /**
         * A type with no matching code yields null.
         */
        fun getCustomsProcedureRulesByType(type: String) = values().find { it.type == type }
    }
}
