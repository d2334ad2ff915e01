package mapstates

/**
 * State holder of the post-office list of the map screen, kept by PostOfficeViewModel; nothing
 * reads it yet.
 */
class ListState
