package openinghours

/**
 * The opening hours rows only display data, so their handler receives no calls.
 */
interface OpeningHoursHandler
