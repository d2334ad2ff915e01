package app.fensanex.holders

/**
 * The FensaNex rows only display data, so their handler receives no calls.
 */
interface FensaNexHandler
