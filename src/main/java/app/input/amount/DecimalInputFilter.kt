/*
 * Limits typed amount text to digits with at most one decimal separator, with at most integers
 * digits before the separator and decimals digits after it. filter rejects any chunk with a
 * character outside the allowed set. Otherwise it inserts the chunk at dstart into the text from
 * the TextProvider and checks the result with isAcceptable. An accepted lone dot or comma is
 * returned as a comma.
 */
package app.input.amount

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(
        private val integers: Int = 10,
        private val decimals: Int = 2,
        private val filterHandler: TextProvider,
) : InputFilter {

    companion object {

        private const val ALLOWED_CHARACTERS: String = "0123456789.,"

    }

    private fun String.hasNoSeparator(): Boolean = !this.contains(".") && !this.contains(",")

    /**
     * Returns the comma's index if a comma is present, otherwise the dot's index or -1, so a comma
     * takes precedence over a dot.
     */
    private fun String.indexOfSeparator(): Int {

        val comma: Int = this.indexOf(",")
        val dot: Int = this.indexOf(".")

        if (comma == -1) return dot

        return comma

    }

    private fun String.isSeparatorOnly(): Boolean = this == "." || this == ","

    private fun isAcceptable(dest: String, it: String, dstart: Int): Boolean {

        val d1: String = dest.substring(0, dstart)
        val d2: String = dest.substring(dstart, dest.length)

        val d: String = d1 + it + d2 // this is the final String in the EditText

        val sepInd: Int = d.indexOfSeparator()

        // there is already decimal separator in the dest
        if ((!d1.hasNoSeparator() || !d2.hasNoSeparator()) && !it.hasNoSeparator()) {

            return false

        }

        if (sepInd == -1) {

            if (d.length > integers) return false

        } else {

            val i: String = d.substring(0, sepInd)
            val f: String = d.substring(sepInd + 1, d.length)

            if (i.length > integers) {

                return false

            }

            // With the default 2 decimals, "12,345" splits at index 2 into "12" and "345", and 3 >
            // 2 rejects it.
            if (f.length > decimals) {

                return false

            }

        }

        return true

    }

    override fun filter(source: CharSequence, start: Int, end: Int, destination: Spanned, dstart: Int, dend: Int): CharSequence {

        val destText: String = filterHandler.getText()

        var it: String = source.toString().substring(start, end)

        it.forEach { c ->

            if (!ALLOWED_CHARACTERS.contains(c)) {

                // Returning an empty string from an InputFilter discards the whole inserted chunk.
                return ""

            }

        }

        if (!isAcceptable(destText, it, dstart)) {

            it = ""

        }

        if (it.isSeparatorOnly()) it = ","

        return it

    }

    interface TextProvider {

        fun getText(): String

    }

}
