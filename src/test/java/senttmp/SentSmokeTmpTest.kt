package senttmp

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.EphDocument
import sk.rentano.slovenskaposta.screens.addressLabel.activity.AddressLabelActivity
import sk.rentano.slovenskaposta.screens.evvaLixDetail.activity.EvvaLixDetailActivity
import sk.rentano.slovenskaposta.screens.payment.activity.PaymentActivity
import sk.rentano.slovenskaposta.screens.reclamation.activity.ReclamationActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = PostaApplication::class)
class SentSmokeTmpTest {
    private fun <T : android.app.Activity> run(cls: Class<T>, intent: Intent) {
        try {
            val a = Robolectric.buildActivity(cls, intent).setup().get()
            ShadowLooper.idleMainLooper()
            val nav = (a as? app.base.BaseActivity<*, *, *, *>)?.navController?.currentDestination
            println("OK " + cls.simpleName + " dest=" + nav)
        } catch (e: Throwable) {
            println("FAIL " + cls.simpleName)
            e.printStackTrace(System.out)
        }
    }

    @Test
    fun smoke() {
        val ctx = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
        ShadowLooper.idleMainLooper()
        println("instance set: " + runCatching { PostaApplication.instance }.isSuccess)
        run(AddressLabelActivity::class.java, Intent(ctx, AddressLabelActivity::class.java).putExtra("SHIPMENT_ID__EXTRAS_KEY", "1").putExtra("EPH_DOCUMENT__EXTRAS_KEY", EphDocument("address_labels", listOf("a4", "a6"))))
        run(PaymentActivity::class.java, Intent(ctx, PaymentActivity::class.java).putExtra("SHIPMENT_ID__EXTRAS_KEY", "1").putExtra("PRODUCT_CATEGORY__EXTRAS_KEY", "x"))
        run(ReclamationActivity::class.java, Intent(ctx, ReclamationActivity::class.java).putExtra("EPH_SHIPMENT_ID__EXTRAS_KEY", "1"))
        run(EvvaLixDetailActivity::class.java, Intent(ctx, EvvaLixDetailActivity::class.java).putExtra("SHIPMENT_ID__EXTRAS_KEY", "1"))
    }
}
