package app.postoffice.ui

/**
 * The waiting rows only display data, so their handler receives no calls.
 */
interface PostOfficeWaitingHandler
