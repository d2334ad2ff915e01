/*
 * Maps the goods-kind strings used in the data to enum constants by matching each constant's type
 * field.
 */
package sk.rentano.slovenskaposta.data.resultBodies

enum class GoodsKind (val type: String) {
    COMMERCIAL("commercial"),

    COMMERCIAL_LV("commercial_lv"),

    NON_COMMERCIAL("non_commercial");

    companion object {
        /**
         * Checks every constant in order; null or unmatched input returns null.
         */
        fun getGoodsKindByType(value: String?): GoodsKind? {
            for (i in GoodsKind.values()) {
                if (i.type == value) return i
            }
            return null
        }
    }

}
