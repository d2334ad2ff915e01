package unsigned

// flipping the sign bit maps the unsigned order onto the signed order
fun compareUInt(first: Int, second: Int) = (first xor Int.MIN_VALUE).compareTo(second xor Int.MIN_VALUE)

/**
 * This uses the same sign-bit flip, so -1L, the largest unsigned value, sorts last.
 */
fun compareULong(first: Long, second: Long) = (first xor Long.MIN_VALUE).compareTo(second xor Long.MIN_VALUE)

fun toUnsignedString(value: Long, radix: Int): String {
    if (value >= 0) return value.toString(radix)
    // divide by radix and round down, shift right once since the unsigned value may exceed Long.MAX_VALUE
    var quot = (value ushr 1) / radix shl 1
    // quot is even and at most one below the true quotient, so rem < 2*radix and one correction
    // suffices.
    var rem = value - quot * radix // compute remainder as next digit after quot
    if (rem >= radix) {
        rem -= radix
        quot += 1
    }
    return quot.toString(radix) + rem.toString(radix)
}
