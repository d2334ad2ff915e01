package sk.rentano.slovenskaposta.data.models

import androidx.annotation.StringRes
import sk.rentano.slovenskaposta.R

/**
 * Post-office filters in the order the filter screen lists them. filterCode is the service code a
 * post office lists in its services; an item's filterCodeSuffix is appended to it.
 */
enum class FilterEnum(
    @StringRes val titleId: Int,
    val filterType: FilterTypeEnum = FilterTypeEnum.ONOFF,
    val itemEnums: List<FilterItemEnum> = listOf(),
    val filterCode: String? = null
) {
    POST(R.string.filter_post),
    POINT(R.string.filter_point),
    BBOX(R.string.filter_bbox),
    OPENNOW(R.string.filter_open_now),
    OPENUNTIL(
        R.string.filter_open_until,
        FilterTypeEnum.ONOFF_TILES,
        listOf(FilterItemEnum.TIME1800, FilterItemEnum.TIME1900, FilterItemEnum.TIME2000, FilterItemEnum.TIME2100)
    ),
    OPENSATURDAY(R.string.filter_open_saturday),
    OPENSUNDAY(R.string.filter_open_sunday),
    PACKAGES(R.string.filter_packages, filterCode = "packages"),
    TICKETS(R.string.filter_tickets, filterCode = "tickets"),
    EXPRESS15(R.string.filter_express15, filterCode = "express15"),
    EXPRESS30(R.string.filter_express30, filterCode = "express30"),
    PROVIDER4KA(
        R.string.filter_provider4ka,
        FilterTypeEnum.ONOFF_RADIOBUTTONS,
        listOf(FilterItemEnum.WITHACCESSORY, FilterItemEnum.WITHOUTACCESSORY),
        "provider4ka"
    ),
}
