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
        val a = Robolectric.buildActivity(NewShipmentActivity::class.java, Intent(ctx, NewShipmentActivity::class.java)).setup().get()
        val nc = a.navController!!
        println("DEST " + a.resources.getResourceEntryName(nc.currentDestination!!.id))
        val R = sk.rentano.slovenskaposta.R.id::class.java
        fun go(name: String, action: Int, args: android.os.Bundle?) {
            try { nc.navigate(action, args); ShadowLooper.idleMainLooper(); println("NAV " + name + " -> " + a.resources.getResourceEntryName(nc.currentDestination!!.id)) }
            catch (e: Throwable) { println("NAVFAIL " + name); e.printStackTrace(System.out) }
        }
        fun b(v: java.io.Serializable) = android.os.Bundle().apply { putSerializable("parameters", v) }
        val id = sk.rentano.slovenskaposta.R.id::class
        go("senders", sk.rentano.slovenskaposta.R.id.actionNewShipmentFragmentToDestination, null)
        nc.popBackStack()
        go("recipient", sk.rentano.slovenskaposta.R.id.actionNewShipmentFragmentToRecipientContactFragment, b(sk.rentano.slovenskaposta.screens.newShipment.fragments.recipientContact.RecipientContactFragmentArguments(sk.rentano.slovenskaposta.data.models.Contact(), sk.rentano.slovenskaposta.widgets.shipments.newShipment.ShipmentDeliveryType.ADDRESS)))
        go("selectPayment", sk.rentano.slovenskaposta.R.id.action_to_destination, null)
        go("properties", sk.rentano.slovenskaposta.R.id.action_selectPaymentFragment_to_propertiesFragment, b(sk.rentano.slovenskaposta.screens.newShipment.fragments.properties.PropertiesFragmentArguments(sk.rentano.slovenskaposta.data.models.Properties())))
        go("services", sk.rentano.slovenskaposta.R.id.action_properties_to_services, b(sk.rentano.slovenskaposta.screens.newShipment.fragments.services.ServicesFragmentArguments(sk.rentano.slovenskaposta.data.models.Services())))
        go("selectKind", sk.rentano.slovenskaposta.R.id.action_servicesFragment_to_selectKindFragment, b(sk.rentano.slovenskaposta.screens.newShipment.fragments.selectKind.SelectKindFragmentArguments(listOf(), sk.rentano.slovenskaposta.data.models.Properties(), sk.rentano.slovenskaposta.data.models.Services())))
        go("summary", sk.rentano.slovenskaposta.R.id.action_back, null)
        go("overlay", sk.rentano.slovenskaposta.R.id.action_to_next_fragment, null)
    }
}
