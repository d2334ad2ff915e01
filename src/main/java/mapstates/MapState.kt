package mapstates

/**
 * State holder of the map part of the post-office screen, kept by PostOfficeViewModel; nothing
 * reads it yet.
 */
class MapState
