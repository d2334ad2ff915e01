package mapstates

/**
 * State holder of the bottom sheets of the map screen, kept by PostOfficeViewModel; nothing reads
 * it yet.
 */
class BottomSheetState
