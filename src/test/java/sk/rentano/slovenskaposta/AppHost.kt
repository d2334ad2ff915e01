package sk.rentano.slovenskaposta

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of running the app under Robolectric, what the OS does and Robolectric leaves out:
 * the startup provider, the launcher intent from the manifest, and starting each activity the app
 * asks for (closing those that finish and handing their results back), while the main looper runs.
 */
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity in front, once the app has started one. */
    val front: Activity? get() = controllers.lastOrNull()?.get()

    /** The process start: androidx.startup's provider, so that ProcessLifecycleOwner moves on. */
    fun startProcess() = apply {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
    }

    /** A tap on the app's icon: ACTION_MAIN + CATEGORY_LAUNCHER resolved from the manifest. */
    fun launch() = apply {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        start(main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Runs the app until [done] holds for the activity in front. */
    fun runUntil(what: String, timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val started = step()
            front?.let { if (!started && !it.isFinishing && done(it)) return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; in front: $front")
            if (!started) Thread.sleep(10)
        }
    }

    fun <T : Activity> runUntil(type: Class<T>, timeoutMs: Long = 30_000): T =
        type.cast(runUntil(type.simpleName, timeoutMs) { type.isInstance(it) })

    /** Runs the app until nothing has happened on the main thread for [quietMs] (replies included). */
    fun settle(quietMs: Long = 1_500) {
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() - last < quietMs) {
            val busy = !shadowOf(Looper.getMainLooper()).isIdle || stubserver.StubServer.inFlight.get() > 0
            if (step() || busy) last = System.currentTimeMillis()
            Thread.sleep(10)
        }
    }

    /** The user leaves the app: every activity finishes and goes, and a second passes (the process lifecycle's stop comes after 700 ms). */
    fun closeAll() {
        controllers.lastOrNull()?.pause()?.stop()
        controllers.asReversed().forEach { it.get().finish(); it.destroy() }
        controllers.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A tap on the shown button labelled [label] in the front activity. */
    fun tap(label: String) {
        val found = ArrayList<View>()
        front!!.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        found.first { it is Button && it.isShown }.performClick()
    }

    /** Writes what the front activity shows: [dir]/screen.png and its visible texts to [dir]/screen.txt. */
    fun saveScreen(dir: File): List<String> {
        val root = front!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        File(dir, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        return texts
    }

    private fun step(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity?.let { start(it); return true }
        // As Android does: a finishing front activity goes, and the one below gets its result and comes back.
        val top = controllers.lastOrNull()?.takeIf { controllers.size > 1 && it.get().isFinishing } ?: return false
        val done = top.get()
        controllers.remove(top.pause().stop().destroy())
        val below = controllers.last().restart()
        // Only a start for a result gets one; a plain start has no request code to answer.
        runCatching { shadowOf(below.get()).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
        below.resume()
        return true
    }

    /** As Android does: the previous activity pauses, the new one comes up, then the previous one stops (and goes, if finishing). */
    private fun start(intent: Intent) {
        val previous = controllers.lastOrNull()?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers += Robolectric.buildActivity(type, intent).setup()
        previous?.stop()
        if (previous != null && previous.get().isFinishing) controllers.remove(previous.destroy())
    }
}
