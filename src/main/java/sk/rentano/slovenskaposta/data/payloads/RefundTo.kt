/*
 * Lists the refund targets, each with a list index, its JSON value and a string resource for its
 * label.
 */
package sk.rentano.slovenskaposta.data.payloads

import sk.rentano.slovenskaposta.R

enum class RefundTo(val index: Int, val jsonName: String, val text: Int) {
    SENDER(0, "sender", R.string.to_sender),
    NONE(1, "none", R.string.nothing)
    ;

    companion object {
        /**
         * Returns SENDER for any unmatched index, so findByIndex(5) gives SENDER.
         */
        fun findByIndex(type: Int): RefundTo {
            return values().firstOrNull { it.index == type }
                ?: SENDER
        }

        /**
         * Unknown names also fall back to SENDER.
         */
        fun findByJsonName(type: String): RefundTo {
            return values().firstOrNull { it.jsonName == type }
                ?: SENDER
        }
    }
}
