package sk.rentano.slovenskaposta

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of running the app under Robolectric, what the OS does and Robolectric leaves out:
 * the startup provider, the launcher intent from the manifest, and starting each activity the app
 * asks for (closing those that finish), while the main looper runs until the app gets somewhere.
 */
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity in front, once the app has started one. */
    val front: Activity? get() = controllers.lastOrNull()?.get()

    /** The process start: androidx.startup's provider, so ProcessLifecycleOwner moves on (and PostaApplication sets up its parts). */
    fun startProcess() = apply {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
    }

    /** Taps the app's icon: ACTION_MAIN + CATEGORY_LAUNCHER resolved from the manifest. */
    fun launch() = apply {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        start(main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Runs the app (main looper, activity starts) until [done] holds for the front activity. */
    fun runUntil(what: String, timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) start(next) else front?.let { if (!it.isFinishing && done(it)) return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; front: $front")
            if (next == null) Thread.sleep(10)
        }
    }

    fun <T : Activity> runUntil(type: Class<T>, timeoutMs: Long = 30_000): T =
        type.cast(runUntil(type.simpleName, timeoutMs) { type.isInstance(it) })

    private fun start(intent: Intent) {
        controllers.lastOrNull()?.let { previous ->
            previous.pause().stop()
            if (previous.get().isFinishing) previous.destroy().also { controllers.remove(previous) }
        }
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(type, intent).setup()
    }
}
