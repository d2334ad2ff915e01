package sendingtmp

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sk.rentano.slovenskaposta.data.models.SelectCountry
import sk.rentano.slovenskaposta.screens.addContact.activity.AddContactActivity
import sk.rentano.slovenskaposta.screens.addContact.activity.viewModels.ContactAction
import sk.rentano.slovenskaposta.screens.addressesAutocomplete.activity.AddressesAutocompleteActivity
import sk.rentano.slovenskaposta.screens.contacts.activity.ContactsActivity
import sk.rentano.slovenskaposta.screens.newShipment.activity.NewShipmentActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivity
import sk.rentano.slovenskaposta.screens.selectCountry.activity.SelectCountryActivityArguments

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = sk.rentano.slovenskaposta.application.PostaApplication::class)
class SendingSmokeTmpTest {
    private fun <T : android.app.Activity> run(cls: Class<T>, intent: Intent) {
        try {
            val a = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
            println("OK " + cls.simpleName + " " + a)
        } catch (e: Throwable) {
            println("FAIL " + cls.simpleName)
            e.printStackTrace(System.out)
        }
    }

    @Test
    fun smoke() {
        System.setProperty("posta.api.url", stubserver.StubServer.start())
        val ctx = RuntimeEnvironment.getApplication()
        sk.rentano.slovenskaposta.application.PostaApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, ctx)
        run(ContactsActivity::class.java, Intent(ctx, ContactsActivity::class.java))
        run(AddContactActivity::class.java, Intent(ctx, AddContactActivity::class.java).putExtra("CONTACT_ACTION__EXTRAS_KEY", ContactAction.ADD_RECIPIENT))
        run(SelectCountryActivity::class.java, Intent(ctx, SelectCountryActivity::class.java).putExtra("SELECT_COUNTRY_ACTIVITY_ARGUMENTS__EXTRAS_KEY", SelectCountryActivityArguments(listOf("SK", "CZ"), SelectCountry("SK", true), true)))
        run(AddressesAutocompleteActivity::class.java, Intent(ctx, AddressesAutocompleteActivity::class.java).putExtra("STREET", "Main"))
        run(NewShipmentActivity::class.java, Intent(ctx, NewShipmentActivity::class.java))
    }
}
