/*
 * Exercises the map tab under Robolectric. MapHost opens the tab from a first start, reads marker
 * latitudes from the shown Google map, collects shown texts and advances the main looper. The
 * tests use it to search offices, open their detail sheets, start navigation and filter by type on
 * the separate filter screen. The open-until matcher is also checked directly on offices built
 * from JSON. MapHost.morning replaces the JVM-wide default time zone, and the tests call it before
 * opening the map so that opening hours are computed under it.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.MapView
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.AppHost
import postoffice.filter.PostOfficeFilterMatcher
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Filter
import sk.rentano.slovenskaposta.data.models.FilterEnum
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.resultBodies.PostOfficeResultBody
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.helpers.fromJson
import sk.rentano.slovenskaposta.screens.ParcelHost
import sk.rentano.slovenskaposta.screens.ParcelHost.views
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.widgets.filter.FilterView
import sk.rentano.slovenskaposta.widgets.post.PostOfficeAddressView

/** Helpers of the map job tests. */
object MapHost {
    /** The app's clock shows 9 o'clock (its time zone is set so): Košice 1 is open then, every day of the week. */
    fun morning() {
        // This is the current hour in UTC, from 0 to 23.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset makes the local hour 9, leaving the minutes as they are. For example, a UTC
        // hour of 14 gives 9 - 14 = -5 hours, or -18,000,000 ms, and a UTC hour of 3 gives +6
        // hours. Offsets therefore range from -14 to +9 hours.
        TimeZone.setDefault(SimpleTimeZone((9 - utc) * 3_600_000, "nine o'clock"))
    }

    /** The first start, then the map tab; the question about the location is declined. */
    fun openMap(): Pair<AppHost, MainActivity> {
        val (host, main) = ParcelHost.firstStart()
        main.findViewById<View>(R.id.nav_map).performClick()
        // Settling first lets the location question appear, so that its cancel button can be found
        // by its localized text.
        host.settle()
        ParcelHost.click(main, main.getString(R.string.custom_alert_cancel))
        host.settle()
        return host to main
    }

    /** Latitudes of the markers on the map tab. */
    fun markers(main: MainActivity): List<Double> {
        var found = emptyList<Double>()
        // single() throws unless exactly one MapView is shown. found is read right after
        // getMapAsync returns, so it holds markers only if the callback has already run by then.
        ParcelHost.shown(main).filterIsInstance<MapView>().single { it.isShown }.getMapAsync { map -> found = map.markers.map { it.position.latitude } }
        // Sorting lets assertions compare latitudes without depending on marker order.
        return found.sorted()
    }

    /**
     * Only TextViews that are shown count, so texts of hidden rows or sheets are left out.
     */
    fun texts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** The office detail sheet's texts. */
    fun detail(main: MainActivity) = texts(main.findViewById<View>(R.id.postDetailDialog))

    /** Time passes: the main thread's delayed work runs. */
    fun wait(host: AppHost, ms: Long) {
        // idleFor moves the paused main looper's clock forward by ms and runs the posts that fall
        // due by then. settle then lets the host finish whatever work those posts started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        host.settle()
    }
}

/** Post offices and BBoxes on the map tab, and their filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MapTest {

    @Test
    fun officesAreMarkedFoundAndShownWithHoursQueueFreeSlotsAndNavigation() {
        MapHost.morning()
        val (host, main) = MapHost.openMap()
        // Every office the server lists must get exactly one marker.
        assertEquals(ParcelHost.api("GET", "offices")["offices"].asJsonArray.size(), MapHost.markers(main).size)

        main.findViewById<View>(R.id.searchIV).performClick()
        main.findViewById<EditText>(R.id.searchTIET).setText("Košice")
        host.settle()
        val found = MapHost.texts(main.findViewById<View>(R.id.resultsRecyclerView))
        assertTrue(found.toString(), found.containsAll(listOf("Košice 1", "BOX Košice Optima")) && "Bratislava 1" !in found)

        ParcelHost.click(main, "Košice 1")
        host.settle()
        // Open now, and 2 + 5 people queue at its counters.
        val detail = MapHost.detail(main)
        // The two counter queues of 2 and 5 show as their total, 7. "Open until" appears because
        // morning() made the local time 9 o'clock.
        assertTrue(detail.toString(), detail.containsAll(listOf("Košice 1", "7", "Poštová 18\n04001 Košice")) && detail.any { it.startsWith("Open until") })
        // The detail sheet is opaque and lies over the office list, which it hides.
        main.findViewById<View>(R.id.postDetailDialog).let { assertTrue(it.background != null && it.z > main.findViewById<View>(R.id.postsDialog).z) }
        // Only the address view in the detail sheet is searched. Its third text starts navigation,
        // and the started activity's data is a geo: URI that uses the office's coordinates both as
        // the point and as the query.
        views(main.findViewById<View>(R.id.postDetailDialog)).filterIsInstance<PostOfficeAddressView>().single().findViewById<View>(R.id.third_text).performClick()
        assertEquals("geo:48.7206,21.2581?q=48.7206,21.2581", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        // Clicking the marker at the BOX's coordinates opens its detail sheet without going
        // through the search.
        ParcelHost.clickMarker(main, 48.6956, 21.239)
        host.settle()
        // The BOX's free compartments: 6 small, 4 medium, 1 large.
        assertTrue(MapHost.detail(main).toString(), MapHost.detail(main).containsAll(listOf("BOX Košice Optima", "6", "Small locker", "4", "Medium locker", "1", "Large locker")))
        main.findViewById<View>(R.id.closeDetailIV).performClick()
        host.settle()
        // Clearing the query and opening search again shows the recently viewed offices instead of
        // query results.
        main.findViewById<EditText>(R.id.searchTIET).setText("")
        host.settle()
        main.findViewById<View>(R.id.searchIV).performClick()
        host.settle()
        // The search now offers the offices viewed, the last one first.
        val recent = MapHost.texts(main.findViewById<View>(R.id.resultsRecyclerView)).filter { it.startsWith("Košice") || it.startsWith("BOX") }
        assertEquals(listOf("BOX Košice Optima", "Košice 1"), recent)
    }

    @Test
    fun leavingTheRecentSearchesShowsAllOfficesOfTheQueryAgain() {
        // This test doesn't set the clock, because it checks only the result lists, not opening
        // hours.
        val (host, main) = MapHost.openMap()
        main.findViewById<View>(R.id.searchIV).performClick()
        main.findViewById<EditText>(R.id.searchTIET).setText("Košice")
        host.settle()
        ParcelHost.click(main, "Košice 1")
        host.settle()
        main.findViewById<View>(R.id.closeDetailIV).performClick()
        host.settle()
        // The search again lists only the office viewed; its back arrow returns to the query's list.
        main.findViewById<View>(R.id.searchIV).performClick()
        host.settle()
        main.findViewById<View>(R.id.backArrowIV).performClick()
        host.settle()
        val found = MapHost.texts(main.findViewById<View>(R.id.resultsRecyclerView))
        assertTrue(found.toString(), found.containsAll(listOf("Košice 1", "BOX Košice Optima")))
    }

    @Test
    fun aTicketOfficeChosenAfterOneWithoutTicketsShowsItsQueueLoading() {
        MapHost.morning()
        val (host, main) = MapHost.openMap()
        val waitings = main.findViewById<View>(R.id.postDetailWaitingsPDWV)
        // Žilina 1 takes no tickets: no queue section.
        ParcelHost.clickMarker(main, 49.2231, 18.7394)
        host.settle()
        // isShown also checks every parent, so it reads false while the section is hidden within
        // the detail sheet.
        assertFalse(waitings.isShown)
        // Košice 1 does: its section shows at once, loading, before the queue arrives.
        ParcelHost.clickMarker(main, 48.7206, 21.2581)
        // There is no settle between the click and this assertion, so the section must become
        // shown by the click itself, before the queue request is answered.
        assertTrue(waitings.isShown)
        host.settle()
        // After settling, the queue total of 7 has arrived.
        assertTrue(MapHost.detail(main).toString(), MapHost.detail(main).contains("7"))
    }

    @Test
    fun filterChosenOnTheFilterScreenLeavesOnlyItsOfficesOnTheMap() {
        val (host, main) = MapHost.openMap()
        // The loading button is searched for only inside the office list sheet, and the first one
        // found is clicked to open the filter screen.
        views(main.findViewById<View>(R.id.postsDialog)).first { it.id == R.id.loadingButtonActionButton }.performClick()
        // The filter screen is waited for by its activity's simple class name.
        val filter = host.runUntil("the filter screen") { it.javaClass.simpleName == "FilterActivity" }
        host.settle()
        // The filter row whose texts include the BBox label is taken, and its first CompoundButton
        // is toggled.
        val boxes = ParcelHost.shown(filter).filterIsInstance<FilterView>().first { MapHost.texts(it).contains(filter.getString(R.string.filter_bbox)) }
        views(boxes).filterIsInstance<CompoundButton>().first().performClick()
        filter.findViewById<View>(R.id.applyButton).performClick()
        // Applying the filter returns to MainActivity, which must be running again before the
        // markers are read.
        host.runUntil(MainActivity::class.java)
        host.settle()

        // Only the two BOXes remain, listed by latitude in ascending order.
        assertEquals(listOf(48.1336, 48.6956), MapHost.markers(main))
        val list = MapHost.texts(main.findViewById<View>(R.id.resultsRecyclerView))
        assertTrue(list.toString(), list.containsAll(listOf("BOX Bratislava Aupark - pri hlavnom vchode", "BOX Košice Optima")) && "Košice 1" !in list)
    }

    @Test
    fun openUntilFilterTakesTheDaysClosingTimeNotItsBreak() {
        // Builds an office with the same hours on all seven days. hours is a JSON list of [open,
        // close] intervals, each time given as [hour, minute], so two intervals describe a day
        // with a break.
        fun office(hours: String) = PostOffice(PostOfficeModel("""{"id": "1", "name": "P", "type": "post", "gps": [48.0, 17.0], "street": "S", "city": "C",
            "zip": "1", "oh": {"standard": {${listOf("mo", "tu", "we", "th", "fr", "sa", "su").joinToString { "\"$it\": $hours" }}}}}""".fromJson(PostOfficeResultBody::class.java)!!))
        // "By 18:00" is the filter's first choice.
        val by18 = Filter.allFilters().single { it.filterEnum == FilterEnum.OPENUNTIL }.apply { isActive = true }

        // The day closes at 18:30 after a break from 12:00 to 13:00. This must match, so the
        // matcher has to use the last interval's closing time rather than 12:00.
        assertTrue(PostOfficeFilterMatcher.matchesFilters(office("[[[8, 0], [12, 0]], [[13, 0], [18, 30]]]"), listOf(by18)))
        // A day that closes at 17:00 falls short of 18:00 and must not match.
        assertFalse(PostOfficeFilterMatcher.matchesFilters(office("[[[8, 0], [17, 0]]]"), listOf(by18)))
    }
}
