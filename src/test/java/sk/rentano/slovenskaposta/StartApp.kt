package sk.rentano.slovenskaposta

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sk.rentano.slovenskaposta.screens.main.MainActivity
import stubserver.StubServer

/**
 * The start command (see README): starts the stand-in server and the app from its launcher, walks
 * onboarding if it comes up, and leaves the screen it reached in target/start/ (screen.png, screen.txt).
 * Not a test (surefire's default includes don't match it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        System.setSecurityManager(object : SecurityManager() { override fun checkPermission(p: java.security.Permission) {}; override fun checkExit(status: Int) { Throwable("EXIT $status").printStackTrace(); throw SecurityException("exit") } })
        System.setProperty("posta.api.url", StubServer.start())
        val host = AppHost().startProcess().launch()
        try {
            val main = host.runUntil("the main screen") { it is MainActivity || it.javaClass.simpleName == "OnBoardingActivity" }
            println("reached " + main)
            Thread.sleep(3000)
            host.runUntil("idle") { true }
            save(main.window.decorView, File("target/start"))
        } finally {
            StubServer.stop()
        }
    }

    private fun save(root: View, dir: File) {
        dir.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        File(dir, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("Screen: ${File(dir, "screen.png").absolutePath}\n" + texts.joinToString("\n"))
    }
}
