package sk.rentano.slovenskaposta.data.models

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogType

/**
 * The code names some strings by raw number; res/values/public_values.xml pins each number to
 * its string. A lost pin leaves the number on an unrelated resource, which aapt does not notice.
 */
@RunWith(RobolectricTestRunner::class)
class PinnedResourcesTest {

    private val res = RuntimeEnvironment.getApplication().resources

    @Test
    fun rawStringNumbersNameTheirStrings() {
        val names = Notifications.values().flatMap { listOfNotNull(it.headerRes, it.descriptionRes) }
            .plus(ProgressDialogType.values().map { it.title })
            .map { res.getResourceTypeName(it) + "/" + res.getResourceEntryName(it) }
        assertEquals(
            listOf(
                "string/notification_state_change_title",
                "string/notification_delivered_title",
                "string/notification_handover_expire_title", "string/notification_handover_expire_description",
                "string/notification_retained_nearby_title", "string/notification_retained_nearby_description",
                "string/notification_sent_delivered_title",
                "string/notification_sent_handover_expire_title", "string/notification_sent_handover_expire_description",
                "string/progress_loading", "string/progress_uploading_files",
            ),
            names
        )
    }
}
