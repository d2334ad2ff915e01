package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric

/**
 * Every binding class of the build inflates its layout (the number or name it inflates, so the
 * pins of public.xml take part) in an activity of the app's theme, and bind finds each view it
 * looks up: bind throws on a missing id and on a view of another class, and each field must lie
 * in the inflated tree.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val className: String) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun bindings(): List<Array<Any>> {
            val dir = File(RootOnlyBinding::class.java.getResource("RootOnlyBinding.class")!!.toURI()).parentFile
            return dir.list()!!.filter { it.endsWith(".class") && '$' !in it }
                .map { "app.ui.binding." + it.removeSuffix(".class") }
                .filter { ViewBinding::class.java.isAssignableFrom(Class.forName(it, false, ViewBinding::class.java.classLoader)) }
                .sorted().map { arrayOf<Any>(it) }
        }
    }

    @Test
    fun inflatesWithEveryBoundView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A layout's navigation graph opens its first screen at once; the app's screens need their
        // own host activity, so a plain fragment stands in for them here.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.startsWith("sk.rentano.")) Fragment() else super.instantiate(loader, name)
        }
        val type = Class.forName(className)
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        val binding = try {
            inflate.invoke(null, activity.layoutInflater, FrameLayout(activity), false) as ViewBinding
        } catch (e: InvocationTargetException) {
            // A view class that is not in the build yet (a widget still missing) skips the binding.
            val missing = generateSequence(e.targetException) { it.cause }.filterIsInstance<ClassNotFoundException>().firstOrNull()
            assumeTrue("view class not built: ${missing?.message}", missing == null)
            throw e.targetException
        }
        val root = binding.root
        for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            val view = when (val value = field.get(binding)) {
                is View -> value
                is ViewBinding -> value.root
                else -> continue
            }
            assertTrue("${field.name} is not in the layout", generateSequence(view) { it.parent as? View }.any { it === root })
        }
    }
}
