package ui.receptionslots

/**
 * The reception slot rows only display data, so their handler receives no calls.
 */
interface ReceptionSlotHandler
