package app.hints

/**
 * The hint rows only display text, so their handler receives no calls.
 */
interface HintsHandler
