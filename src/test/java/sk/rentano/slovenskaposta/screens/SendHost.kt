package sk.rentano.slovenskaposta.screens

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.requests.AccountTasks
import com.google.gson.JsonObject
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.helpers.AccountHelper.parseQueryParams
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import stubserver.StubServer

/**
 * The host's part for the sending jobs, like AppHost, and also: an activity that
 * finishes hands its result to the one that started it, which comes back to the front; intents
 * for other apps (browser, dialer, viewer, share) are kept in [outside]; dialogs are searched too.
 */
class SendHost {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()

    /** Intents for other apps, in the order the app started them. */
    val outside = mutableListOf<Intent>()

    val front: Activity? get() = stack.lastOrNull()?.first?.get()

    /** First start from the launcher through onboarding to the main screen. */
    fun startApp(): MainActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        start(main.setClassName(launcher.packageName, launcher.name))
        runUntil(OnBoardingActivity::class.java)
        tap(app.getString(R.string.how_to_start_using_button))
        return runUntil(MainActivity::class.java)
    }

    /** Starts [intent] as the app's own caller would (the front activity stays below it). */
    fun open(intent: Intent): Activity {
        start(intent)
        settle()
        return front!!
    }

    fun runUntil(what: String, timeoutMs: Long = 30_000, done: (Activity) -> Boolean): Activity {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            val moved = step()
            front?.let { if (!moved && done(it)) return it }
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; in front: $front; shows: ${texts()}")
            if (!moved) Thread.sleep(10)
        }
    }

    fun <T : Activity> runUntil(type: Class<T>, timeoutMs: Long = 30_000): T =
        type.cast(runUntil(type.simpleName, timeoutMs) { type.isInstance(it) })

    /** Runs until [done] holds for what is shown (replies included). */
    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        runUntil(what, timeoutMs) { done() }
    }

    fun waitForText(text: String) = waitFor("\"$text\"") { texts().any { it.contains(text) } }

    /** Runs until nothing has happened on the main thread for [quietMs]. */
    fun settle(quietMs: Long = 1_000) {
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() - last < quietMs) {
            val busy = !shadowOf(Looper.getMainLooper()).isIdle || StubServer.inFlight.get() > 0
            if (step() || busy) last = System.currentTimeMillis()
            Thread.sleep(10)
        }
    }

    /** The shown views of the front activity and its dialogs, dialogs last. */
    fun roots(): List<View> = listOfNotNull(front?.window?.decorView) +
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { it.window?.decorView }

    fun shown(): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach(::walk)
        return all
    }

    /** The shown views, one a line (while writing tests). */
    fun dump(): String = shown().joinToString("\n") { v ->
        val id = if (v.id > 0) runCatching { app.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val depth = generateSequence(v.parent) { it.parent }.count()
        " ".repeat(depth) + v.javaClass.simpleName + " #" + id + " " + v.width + "x" + v.height +
            ((v as? TextView)?.let { " '" + it.text + "' hint='" + (it.hint ?: "") + "'" } ?: "") + (if (v.hasOnClickListeners()) " [click]" else "")
    }

    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** A tap on the shown text [label] (the last one: dialogs come last), or on the row holding it. */
    fun tap(label: String) {
        val view = shown().lastOrNull { it is android.widget.Button && it.text.toString() == label }
            ?: shown().lastOrNull { it is TextView && it.text.toString() == label }
            ?: shown().lastOrNull { it is TextView && it.text.toString().contains(label) }
            ?: fail("no \"$label\" shown; shows: ${texts()}") as View
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        settle(300)
    }

    fun tap(id: Int) {
        (shown().lastOrNull { it.id == id && it.hasOnClickListeners() } ?: shown().lastOrNull { it.id == id } ?: fail("no view ${app.resources.getResourceName(id)} shown") as View).performClick()
        settle(300)
    }

    /** Types [text] into the shown field whose hint or label holds [hint]. */
    fun type(hint: String, text: String) {
        val field = shown().filterIsInstance<EditText>().lastOrNull { f ->
            f.hint?.contains(hint) == true || generateSequence(f.parent as? View) { it.parent as? View }.take(3)
                .any { p -> p is ViewGroup && (0 until p.childCount).any { (p.getChildAt(it) as? TextView)?.let { t -> t !is EditText && t.text.contains(hint) } == true } }
                || (generateSequence(f.parent) { it.parent }.firstOrNull { it is com.google.android.material.textfield.TextInputLayout }
                    as? com.google.android.material.textfield.TextInputLayout)?.hint?.contains(hint) == true
        } ?: fail("no field \"$hint\" shown; shows: ${texts()}") as EditText
        field.requestFocus()
        field.setText(text)
        settle(300)
    }

    fun list(id: Int): RecyclerView = shown().last { it.id == id } as RecyclerView

    /** Signs the test user in: the app asks for its sign-in page (GET account/auth), the test user signs in on that page
     * as in the browser, and the app posts the query of the return link (POST account/auth). The return link itself
     * reaches the app only through a test the code hides (ValidationMessages), so the step between is the host's. */
    fun signIn() {
        val auth = AccountTasks.createGetAccountAuthTask()
        auth.load(GetAccountAuthPayload())
        val page = await(auth.result).data!!.signinUrl
        val back = HomeHost.signInPage(page)
        val post = AccountTasks.createPostAccountAuthTask()
        post.load(PostAccountAuthPayload(parseQueryParams(back)))
        await(post.result)
        waitFor("the signed-in user") { AccountTasks.currentUser()?.isUserLoggedIn() == true }
        settle()
    }

    fun <T> await(data: LiveData<T>): T {
        var value: T? = null
        data.observeForever { value = it }
        waitFor("a reply") { value != null }
        return value!!
    }

    private fun step(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        if (next != null) {
            if (next.component == null || next.component!!.packageName != app.packageName) outside += next else start(next)
            return true
        }
        stack.dropLast(1).firstOrNull { it.first.get().isFinishing }?.let {
            stack.remove(it)
            it.first.stop().destroy()
            return true
        }
        val top = stack.lastOrNull() ?: return false
        if (!top.first.get().isFinishing) return false
        // As Android does: the finishing activity pauses, the one below gets the result and comes back.
        val done = top.first.get()
        top.first.pause()
        stack.removeLast()
        stack.lastOrNull()?.let { (below, _) ->
            below.restart()
            runCatching { shadowOf(below.get()).receiveResult(top.second, shadowOf(done).resultCode, shadowOf(done).resultIntent) }
            below.resume()
        }
        top.first.stop().destroy()
        return true
    }

    private fun start(intent: Intent) {
        val previous = stack.lastOrNull()?.first?.pause()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack += Robolectric.buildActivity(type, intent).setup() to intent
        previous?.stop()
    }

    companion object {
        /** A call to the stand-in's API as the signed-in app (for data a test starts from). */
        fun api(method: String, path: String, body: String? = null): JsonObject = HomeHost.call(method, path, body ?: "{}")

        fun serve(): String = StubServer.start().also { System.setProperty("posta.api.url", it) }
    }
}
