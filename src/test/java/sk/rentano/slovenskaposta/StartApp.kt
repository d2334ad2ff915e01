package sk.rentano.slovenskaposta

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.onboarding.activity.OnBoardingActivity
import stubserver.StubServer

/**
 * The start command (README): starts the stand-in server and the app from its launcher, walks
 * onboarding if it comes up, and leaves the screen it reached in target/start/ (screen.png,
 * screen.txt). Not a test (surefire's default includes don't match it): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        System.setProperty("posta.api.url", StubServer.start())
        try {
            val host = AppHost().startProcess().launch()
            var screen = host.runUntil("the main screen or onboarding") { it is MainActivity || it is OnBoardingActivity }
            if (screen is OnBoardingActivity) {
                // As a user would: tap the onboarding's start button.
                host.tap(screen.getString(R.string.how_to_start_using_button))
                screen = host.runUntil(MainActivity::class.java)
            }
            host.settle()
            val texts = host.saveScreen(File("target/start"))
            println("Reached ${screen.javaClass.simpleName}: ${File("target/start/screen.png").absolutePath}")
            texts.forEach { println("  $it") }
        } finally {
            StubServer.stop()
        }
    }
}
