/*
 * Decides whether one post office passes the active filters. Filters are split into location
 * filters (POST, POINT, BBOX), time filters and all others, and the groups are checked in that
 * order; a failing group returns false at once. Location filters pass if any of them names the
 * office's type. Time filters mostly pass when hours are unknown. The remaining filters become
 * service codes that the office must all offer.
 */
package postoffice.filter

import java.util.Calendar
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterEnum
import sk.rentano.slovenskaposta.data.models.OpeningHoursDaysEnum
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.database.models.PostOfficeType
import sk.rentano.slovenskaposta.helpers.DateUtils

object PostOfficeFilterMatcher {
    @Suppress("CyclomaticComplexMethod")
    fun matchesFilters(postOffice: PostOffice, activeFilters: List<Filter>): Boolean {
        val now = Calendar.getInstance()

        // Divide active filters to groups:
        val locationFilters = ArrayList<Filter>()
        val remainingFiltersWithNoLocations = ArrayList<Filter>()
        activeFilters.forEach { filter ->
            if (filter.filterEnum in arrayOf(FilterEnum.POST, FilterEnum.POINT, FilterEnum.BBOX)) {
                locationFilters.add(filter)
            } else {
                remainingFiltersWithNoLocations.add(filter)
            }
        }
        val timeBasedFilters = ArrayList<Filter>()
        val remainingFiltersWithNoLocationsAndTimes = ArrayList<Filter>()
        remainingFiltersWithNoLocations.forEach { filter ->
            if (filter.filterEnum in arrayOf(FilterEnum.OPENSATURDAY, FilterEnum.OPENSUNDAY, FilterEnum.OPENNOW, FilterEnum.OPENUNTIL)) {
                timeBasedFilters.add(filter)
            } else {
                remainingFiltersWithNoLocationsAndTimes.add(filter)
            }
        }

        // Get post office type (post, point, bbox):
        val postOfficeType = PostOfficeType.getPostOfficeTypeByCode(postOffice.type)

        // Check first for location filters. If none matches the post office type, return false:
        if (locationFilters.isNotEmpty()) {
            // Location filters combine with OR; e.g. active POST and POINT filters let regular and
            // POINT offices through but reject BBOX ones. Any type other than BBOX or POINT,
            // including an unknown code, counts as POST.
            val locationMatchesMapMode = when (postOfficeType) {
                PostOfficeType.BBOX -> locationFilters.firstOrNull { it.filterEnum == FilterEnum.BBOX} != null
                PostOfficeType.POINT -> locationFilters.firstOrNull { it.filterEnum == FilterEnum.POINT} != null
                else -> locationFilters.firstOrNull { it.filterEnum == FilterEnum.POST} != null
            }
            if (!locationMatchesMapMode) {
                return false
            }
        }

        // Check time-based-filters. If any is not met, return false:
        if (timeBasedFilters.isNotEmpty()) {
            // Null when the office has no opening hours, and the safe calls below then yield null.
            val openingHoursDays = postOffice.openingHours?.effectiveDays
            timeBasedFilters.forEach { timeBasedFilter ->
                when (timeBasedFilter.filterEnum) {
                    FilterEnum.OPENNOW ->
                        if (postOfficeType != PostOfficeType.BBOX) {
                            // Missing hours give null, which counts as open, so offices without
                            // data pass; BBOX offices skip this check.
                            val openAt = openingHoursDays?.isOpenAt(DateUtils.getDayOfWeekName(), now)
                            if (!(openAt ?: true)) {
                                return false
                            }
                        }
                    FilterEnum.OPENUNTIL ->
                        if (postOfficeType != PostOfficeType.BBOX) {

                            // The suffix of the first active item is the chosen time; with no
                            // active item this filter is ignored.
                            val openUntil = timeBasedFilter.filterItems.firstOrNull { it.isActive }?.filterItemEnum?.filterCodeSuffix

                            if (openUntil != null) {
                                val openUntilTime = openingHoursDays?.get(DateUtils.getDayOfWeekName())?.lastOrNull()?.to?.toString()
                                // Today's closing time is the end of its last time range. The comparison is of
                                // strings, so both sides must share one zero-padded time format.
                                // Missing hours fail here, unlike the other time filters, and BBOX
                                // offices always fail.
                                if (openUntilTime == null || openUntilTime < openUntil) {
                                    return false
                                }
                            }

                        } else {
                            return false
                        }
                    FilterEnum.OPENSATURDAY ->
                        if (postOfficeType != PostOfficeType.BBOX) {
                            // Only an explicit false fails; unknown hours pass, and OPENSUNDAY
                            // below works the same way.
                            val saturdayOpen = openingHoursDays?.hasTimeRanges(OpeningHoursDaysEnum.SATURDAY.realName)
                            if (saturdayOpen == false) {
                                return false
                            }
                        }
                    FilterEnum.OPENSUNDAY ->
                        if (postOfficeType != PostOfficeType.BBOX) {
                            val sundayOpen = openingHoursDays?.hasTimeRanges(OpeningHoursDaysEnum.SUNDAY.realName)
                            if (sundayOpen == false) {
                                return false
                            }
                        }
                    else -> {
                    }
                }
            }
        }

        // Check active other filters (among them are services, i.e. with filterCodePrefix). If all filters are met, return true:
        if (remainingFiltersWithNoLocationsAndTimes.isNotEmpty()) {
            // Each filter with a code adds its prefix joined to the suffix of its first active
            // item that has one, or the bare prefix if none does; e.g. prefix P and suffix S
            // require service "PS". Filters without a code add nothing.
            val neededServices = ArrayList<String>()
            remainingFiltersWithNoLocationsAndTimes.forEach { f ->
                val prefix = f.filterEnum.filterCode
                if (prefix != null) {
                    neededServices += prefix + (f.filterItems.firstOrNull { filter -> filter.isActive && filter.filterItemEnum.filterCodeSuffix != null }?.filterItemEnum?.filterCodeSuffix ?: "")
                }
            }
            // All needed codes must be present, and an empty list passes because containsAll of
            // nothing is true.
            if (postOffice.services.containsAll(neededServices)) {
                return true
            } else {
                return false
            }
        }

        // Came all the way here? Return default value:
        return true

    }
}
