package app.base

/**
 * Marker of the host callbacks that fragments and dialogs reach through their handler.
 */
interface BaseView
