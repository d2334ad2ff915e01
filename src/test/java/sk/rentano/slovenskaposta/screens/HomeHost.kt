package sk.rentano.slovenskaposta.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.requests.AccountTasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sk.rentano.slovenskaposta.AppHost
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.helpers.AccountHelper
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import stubserver.StubServer

/** Host helpers of the account/settings/dashboard job tests (one stand-in per test class). */
object HomeHost {
    lateinit var api: String

    /** Starts the stand-in and points the app at it; call once per test class. */
    fun startServer() {
        api = StubServer.start()
        System.setProperty("posta.api.url", api)
    }

    /** First start from the launcher through onboarding to the main screen. */
    fun startToMain(): Pair<AppHost, MainActivity> {
        val host = AppHost().startProcess().launch()
        val onboarding = host.runUntil(OnBoardingActivity::class.java)
        host.tap(onboarding.getString(R.string.how_to_start_using_button))
        return host to host.runUntil(MainActivity::class.java).also { host.settle(500) }
    }

    /** The main screen's page of this type, which it shows after a tap on its bottom item. */
    fun <T : Fragment> page(host: AppHost, main: MainActivity, item: Int, type: Class<T>): T {
        main.findViewById<View>(item).performClick()
        host.settle(300)
        return type.cast(main.supportFragmentManager.fragments.first { type.isInstance(it) })
    }

    /** A tap on the shown view with this text (or the clickable view around it) in the activity or fragment. */
    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    fun click(fragment: Fragment, text: String) = click(fragment.requireView(), text)

    fun click(root: View, text: String) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText matches parts of texts too: a button, then a view showing exactly this text come first.
        var view: View? = found.filter { it.isShown }.sortedWith(compareBy({ !it.isClickable }, { (it as? TextView)?.text?.toString() != text })).firstOrNull()
            ?: return fail("no shown view with text '$text'")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** The first shown view of this type under [root]. */
    fun <T : View> find(root: View, type: Class<T>): T {
        if (type.isInstance(root) && root.isShown) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return find(root.getChildAt(i), type) }
        throw AssertionError("no shown ${type.simpleName}")
    }

    /** The shown texts under [root]. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView -> listOf(root.text.toString())
        else -> emptyList()
    }

    /** A tap on the button with this text in the dialog shown last. */
    fun clickInDialog(text: String) = click(ShadowDialog.getLatestDialog()!!.window!!.decorView, text)

    /** Runs the app until it hands an intent without a component to the system (browser, share...). */
    fun runUntilOutside(timeoutMs: Long = 20_000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.peekNextStartedActivity()?.let { if (it.component == null) return app.nextStartedActivity else fail("started $it") }
            Thread.sleep(10)
        }
        fail("nothing was handed to the system; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        throw AssertionError()
    }

    /** Runs the main looper until [done] holds. */
    fun runUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A call to the stand-in with the stored account's key, as the app makes it. */
    fun call(method: String, path: String, body: String = "{}", key: String? = AccountTasks.currentUser()?.apiKey): JsonObject {
        val conn = URL(System.getProperty("posta.api.url") + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        key?.let { conn.setRequestProperty("X-API-KEY", it) }
        // (HttpURLConnection turns a GET with a body into a POST.)
        if (method != "GET") conn.apply { doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return JsonParser.parseString(stream.reader().readText()).asJsonObject
    }

    /** The browser's part of signing in: the sign-in page at [signinUrl] with the test user; returns the return link. */
    fun signInPage(signinUrl: String): String {
        val state = signinUrl.substringAfter("state=")
        val conn = URL(signinUrl.substringBefore("?")).openConnection() as HttpURLConnection
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("state=$state&email=${URLEncoder.encode("tester@example.com", "UTF-8")}&password=test1234".toByteArray()) }
        assertEquals(302, conn.responseCode)
        return conn.getHeaderField("Location")
    }

    /**
     * What the app's return link triggers (MainActivity.handleDeepLink; the link itself is hidden):
     * POST account/auth with the link's query, which stores the signed-in account.
     */
    fun postAccountAuth(returnLink: String) {
        val task = AccountTasks.createPostAccountAuthTask()
        task.result.observeForever(Observer { })
        task.load(PostAccountAuthPayload(AccountHelper.parseQueryParams(returnLink)))
        runUntil("the signed-in account") { AccountTasks.currentUser()?.isUserLoggedIn() == true }
    }

    /** Signs the app's account in as the test user. */
    fun signIn() = postAccountAuth(signInPage(call("GET", "account/auth")["signin_url"].asString))
}
