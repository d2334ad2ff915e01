/*
 * Pairs each block kind with its JSON string and maps a string back to its constant.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class BlockType(val value: String) {
    NOTIFICATIONS("notifications"),
    ACTIONS("actions"),
    PARCELS("parcels"),
    BANNERS_HERO("banners-hero"),
    BANNERS("banners"),
    ARTICLES("articles");

    companion object {
        /**
         * Checks the constants in declaration order; a string that matches none, including a
         * different casing such as "Banners", gives null.
         */
        fun findBlockTypeByValue(value: String): BlockType? {
            values().forEach { if (it.value == value) return it }
            return null
        }
    }
}
